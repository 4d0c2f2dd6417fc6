package com.bo.admin.users;

import com.bo.admin.doc.rules.BDocRules;
import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.admin.doc.rules.FDocRules;

public class BUsers {

	/**
	 * the users (FUser) of a department, userId left out (0: nobody left out)
	 */
	public FBeans getUserByDepartmentID(int departmentId, int userId) throws EException {
		return new BDocRules().getUserByDepartmentId(new FDocRules(), userId, departmentId);
	}
}
