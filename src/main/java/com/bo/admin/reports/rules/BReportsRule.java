/*
 * Hands a new DReportsRule to BBossOfficerRules and adds nothing else; all behaviour is inherited.
 */
package com.bo.admin.reports.rules;

import com.bo.admin.BBossOfficerRules;
import com.dao.admin.reports.rules.DReportsRule;

/**
 * the report rules
 */
public class BReportsRule extends BBossOfficerRules {

	public BReportsRule() {
		super(new DReportsRule());
	}
}
