package com.galvotec.admin.tasks.rules;

import com.galvotec.admin.reports.rules.FReportRule;

/**
 * a task-assignment rule: the same shape as a report rule (title, active, boss and officer users)
 */
public class FRules extends FReportRule {
}
