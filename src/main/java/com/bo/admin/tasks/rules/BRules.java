/*
 * Task-assignment rule service: the BBossOfficerRules logic bound to the DRules DAO.
 */
package com.bo.admin.tasks.rules;

import com.bo.admin.BBossOfficerRules;
import com.dao.admin.tasks.rules.DRules;
import com.exp.EException;
import com.galvotec.FSeed;
import com.galvotec.admin.tasks.rules.FRules;

/**
 * the task-assignment rules
 */
public class BRules extends BBossOfficerRules {

	public BRules() {
		super(new DRules());
	}

	public FRules getRuleByid(FSeed seed) throws EException {
		// A result that is not an FRules throws ClassCastException.
		return (FRules) super.getRuleByid(seed);
	}
}
