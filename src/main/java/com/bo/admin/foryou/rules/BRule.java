/*
 * Plugs a new DRule into the inherited BBossOfficerRules handling, and getRuleByid narrows the
 * inherited result to FRule by a cast.
 */
package com.bo.admin.foryou.rules;

import com.bo.admin.BBossOfficerRules;
import com.dao.admin.foryou.rules.DRule;
import com.exp.EException;
import com.galvotec.FSeed;
import com.galvotec.admin.foryou.rules.FRule;

/**
 * the for-you rules
 */
public class BRule extends BBossOfficerRules {

	public BRule() {
		super(new DRule());
	}

	public FRule getRuleByid(FSeed seed) throws EException {
		return (FRule) super.getRuleByid(seed);
	}
}
