package com.dao;

import com.exp.EException;
import com.galvotec.FBeans;
import com.galvotec.FTree;
import com.lib.AppConfigs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <p>
 * Title: DTree
 * </p>
 * <p>
 * Description: Lop thao tac xau db
 * </p>
  */
public class DTree extends DSqlAdmin
{
	/**
	 * 
	 * @param cnn	: Connection
	 * @param beans	: com.galvotec.FBeans
	 * @param id	: ID cat
	 * @param level	: muc do de danh ky tu hien thi
	 * @param SQL	: Cau lenh
	 * @param characters	: ky tu hien thi
	 * @param member	: list cac memebr can hien thi
	 * @return com.galvotec.FBeans
	 * @throws EException	: EException
	 */
	public FBeans getTree(Connection cnn, FBeans beans, int id, int level, String SQL, String characters, String member) throws EException
	{
		String LOCATION = this.toString() + "getTree()";
		PreparedStatement prstm = null;
		ResultSet rs = null;
		try
		{
			// This statement stays open while each child is queried, so one statement and result
			// set are open for each tree level.
			prstm = cnn.prepareStatement(SQL);
			prstm.setInt(1, id);
			rs = prstm.executeQuery();
			while (rs != null && rs.next())
			{
				FTree bean = new FTree();
				bean.setId(rs.getInt(1));
				bean.setParentID(rs.getInt(2));
				bean.setName(rs.getString(3));
				bean.setLevel(level);

				// Prefixes the name once per level, e.g. level 2 with "--" turns "Sales" into
				// "----Sales".
				for (int i = 0; i < level; i++)
					bean.setName(characters + bean.getName());
				// ParentName is a has-children flag: 0 here, set to 1 on an already collected node
				// whose id equals this row's parent id.
				bean.setParentName(0);
				if (beans.size() > 0)
				{

					FTree beant = new FTree();
					for (int k = 0; k < beans.size(); k++)
					{
						beant = (FTree) beans.get(k);
						if (bean.getParentID() == beant.getId())
							beant.setParentName(1);
					}
				}
				// member is a comma list with leading and trailing commas, e.g. ",3,7," matches id
				// 7 but not 17. An empty string keeps every node.
				if (member.equals(""))
					beans.add(bean);
				else if (member.indexOf("," + bean.getId() + ",") >= 0)
					beans.add(bean);
				// Recursion runs even when the node was filtered out, so its listed descendants
				// are still added.
				getTree(cnn, beans, bean.getId(), level + 1, SQL, characters, member);
			}
		}
		catch (SQLException sqle)
		{
			// With APP_DEBUG off the SQL error is dropped and the nodes gathered so far are
			// returned.
			if (AppConfigs.APP_DEBUG)
			{
				throw new EException(LOCATION, sqle);
			}
		}
		// * FINALLY CLOSE THE STATEMENT AND RESULTSET *
		finally
		{
			closeResultSet(rs);
			closePreparedStatement(prstm);
		}

		return beans;
	}

	/**
	 * 
	 * @param inBeans	: danh sach cac node
	 * @param id	: ID node cha
	 * @param check	: danh sach cac node duoc chon
	 * @param isRoot	: Kiem tra phan tu co phai la goc hay khong
	 * @return String
	 */
	public String getTrees(FBeans inBeans, int id, String check, boolean isRoot)
	{
		// Builds nested checkbox list HTML for the children of id. Matched nodes are removed from
		// inBeans, so the caller's list shrinks.
		String LOCATION = this.toString() + "getTree()";
		FTree bean = null;
		String outBeans = "";
		for (int j = 0; j < inBeans.size(); j++)
		{
			bean = (FTree) inBeans.get(j);
			if (bean.getParentID() == id)
			{
				// Only the top-level call gets the class and id attributes. Each child gets its
				// own ul wrapper.
				if (isRoot)
				{
					outBeans += "<ul class=\"unorderedlisttree\" id=\"docheckchildren\">";
				}
				else
				{
					outBeans += "<ul>";
				}

				// check uses the same ",id," format as member, e.g. ",5," marks node 5 as checked.
				if (check.indexOf("," + bean.getId() + ",") >= 0)
				{
					outBeans += "<li><input name=\"areaTree[]\" value=\"" + bean.getId() + "\" type=\"checkbox\" checked><label>" + escapeHtml(bean.getName()) + "</label>";
					inBeans.remove(j);
					// Step back after removing so the element that shifted into index j is not
					// skipped.
					j--;
					outBeans += getTrees(inBeans, bean.getId(), check, false);
					outBeans += "</li></ul>";
				}
				else
				{
					outBeans += "<li><input name=\"areaTree[]\" value=\"" + bean.getId() + "\" type=\"checkbox\" ><label>" + escapeHtml(bean.getName()) + "</label>";
					inBeans.remove(j);
					j--;
					outBeans += getTrees(inBeans, bean.getId(), check, false);
					outBeans += "</li></ul>";
				}

			}
		}
		return outBeans;
	}

	private static String escapeHtml(String text)
	{
		// Null becomes "". Otherwise the five HTML special characters are replaced, e.g. a<b
		// becomes a&lt;b.
		if (text == null)
			return "";
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
