<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Creator rules</title></head>
<body>
<h1>Creator rules</h1>
<html:errors property="alert" />

<logic:present name="BCreatorRules">
<table border="1">
	<tr><th>User</th><th>Workflow</th><th></th></tr>
	<logic:iterate id="row" name="BCreatorRules" type="com.galvotec.admin.doc.rules.FDocRules">
	<tr>
		<td class="user"><bean:write name="row" property="userFullName" /></td>
		<td class="workflow"><bean:write name="row" property="workflowIdCreator" /></td>
		<td><html:link action='<%= "/creatorRules?anchor=_DELETE&creatorUserId=" + row.getCreatorUserId()
				+ "&workflowIdCreator=" + row.getWorkflowIdCreator() %>'>Delete</html:link></td>
	</tr>
	</logic:iterate>
</table>
</logic:present>

<html:form action="/creatorRules">
	<logic:present name="BDepartments">
		Department <html:select property="departmentID"><html:options collection="BDepartments" property="id" labelProperty="name" /></html:select>
		<button type="submit" name="anchor" value="_SHOW_USERS">Users</button><br />
	</logic:present>
	<logic:present name="BUsersDep">
		<logic:iterate id="u" name="BUsersDep">
		<html:radio property="userId" idName="u" value="id" /><bean:write name="u" property="fullName" />
		</logic:iterate><br />
	</logic:present>
	<logic:present name="BWorkflows">
		Workflow <html:select property="workflowId"><html:options collection="BWorkflows" property="workflowId" labelProperty="title" /></html:select>
		<button type="submit" name="anchor" value="_CREATE">Add</button>
	</logic:present>
</html:form>
<html:link action="/creatorRules?anchor=_PREPARE">Users</html:link>
<html:link action="/creatorRules?anchor=_SHOW">Choose a user</html:link>
<html:link action="/creatorRules?anchor=_SEARCH_PAGE">Rules</html:link>
<html:link page="/index.jsp">Home</html:link>
</body>
</html>
