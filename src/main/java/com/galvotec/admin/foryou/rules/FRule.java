package com.galvotec.admin.foryou.rules;

import com.galvotec.admin.reports.rules.FReportRule;

/**
 * a for-you rule: the same shape as a report rule (title, active, boss and officer users)
 */
public class FRule extends FReportRule {
}
