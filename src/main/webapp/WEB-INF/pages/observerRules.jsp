<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Observer rules</title></head>
<body>
<h1>Observer rules</h1>
<html:errors property="alert" />

<logic:present name="BObserverRules">
<table border="1">
	<tr><th>User</th><th>Workflow</th><th>Block file</th><th>Delete documents</th><th></th></tr>
	<logic:iterate id="row" name="BObserverRules" type="com.galvotec.admin.doc.rules.FDocRules">
	<tr>
		<td class="user"><bean:write name="row" property="userFullName" /></td>
		<td class="workflow"><bean:write name="row" property="workflowIdObserver" /></td>
		<td><bean:write name="row" property="blockFile" /></td>
		<td><bean:write name="row" property="deleteDocs" /></td>
		<td><html:link action='<%= "/observerRules?anchor=_DELETE&observerUserId=" + row.getObserverUserId()
				+ "&workflowIdObserver=" + row.getWorkflowIdObserver() %>'>Delete</html:link></td>
	</tr>
	</logic:iterate>
</table>
</logic:present>
<logic:present name="BCreatorRules">
	Creators: <logic:iterate id="c" name="BCreatorRules"><bean:write name="c" property="userFullName" /> (<bean:write name="c" property="workflowIdCreator" />); </logic:iterate><br />
</logic:present>
<logic:present name="BSigns">
	Signers: <logic:iterate id="s" name="BSigns"><bean:write name="s" property="userFullName" />; </logic:iterate><br />
</logic:present>

<html:form action="/observerRules">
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
		<html:checkbox property="blockFile" value="1" />block file
		<html:checkbox property="deleteDocs" value="1" />delete documents
		<button type="submit" name="anchor" value="_CREATE">Add</button>
	</logic:present>
</html:form>
<html:link action="/observerRules?anchor=_GET">Rules</html:link>
<html:link action="/observerRules?anchor=_PREPARE">Users</html:link>
<html:link action="/observerRules?anchor=_SHOW">Choose a user</html:link>
<html:link action="/observerRules?anchor=_TRAILER_STORE">Department users</html:link>
<html:link action="/observerRules?anchor=_SEARCH_PAGE">Observers</html:link>
<html:link action="/observerRules?anchor=_PUT">Creator rules</html:link>
<html:link action="/observerRules?anchor=_PREPARED_SAVE">Document rules</html:link>
<html:link action="/observerRules?anchor=_STORE_TRAILER">Trailer store</html:link>
<html:link action="/observerRules?anchor=_STORE_TRAILER_LOG">Trailer store log</html:link>
<html:link page="/index.jsp">Home</html:link>
</body>
</html>
