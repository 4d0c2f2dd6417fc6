<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Trailer store</title></head>
<body>
<h1>Trailer store</h1>
<html:errors property="alert" />

<html:form action="/trailerStore">
	Workflow
	<logic:present name="BWorkflows"><html:select property="workflowId"><html:options collection="BWorkflows" property="workflowId" labelProperty="title" /></html:select></logic:present>
	<logic:notPresent name="BWorkflows"><html:hidden property="workflowId" write="true" /></logic:notPresent>
	<button type="submit" name="anchor" value="_WORKFLOW">Choose</button><br />
	<logic:present name="BDepartments">
		From department <html:select property="departmentIdBoss"><html:options collection="BDepartments" property="id" labelProperty="name" /></html:select>
		to department <html:select property="departmentIdOffice"><html:options collection="BDepartments" property="id" labelProperty="name" /></html:select>
		<button type="submit" name="anchor" value="_SHOW_USER_SEND">Users</button>
		<button type="submit" name="anchor" value="_SHOW_USER_RECV">Receivers</button><br />
	</logic:present>
	From
	<logic:present name="BUsersSend"><html:select property="userSendId"><html:options collection="BUsersSend" property="id" labelProperty="fullName" /></html:select></logic:present>
	<logic:notPresent name="BUsersSend"><html:hidden property="userSendId" write="true" /></logic:notPresent>
	content <html:text property="content" /> page <html:text property="pageIndex" size="3" />
	<button type="submit" name="anchor" value="_VIEW">Documents</button><br />

	<logic:present name="BDocs">
	<table border="1">
		<tr><th></th><th>Id</th><th>Content</th><th>Blocked</th></tr>
		<logic:iterate id="d" name="BDocs">
		<tr id="doc-<bean:write name="d" property="id" />">
			<td><html:multibox property="docId"><bean:write name="d" property="id" /></html:multibox></td>
			<td><bean:write name="d" property="id" /></td>
			<td class="content"><bean:write name="d" property="content" /></td>
			<td class="block"><bean:write name="d" property="block" /></td>
		</tr>
		</logic:iterate>
	</table>
	<bean:write name="BDocs" property="totalRows" /> documents<br />
	</logic:present>

	To
	<logic:present name="BUsersRecv"><html:select property="userRecvId"><html:options collection="BUsersRecv" property="id" labelProperty="fullName" /></html:select></logic:present>
	<logic:notPresent name="BUsersRecv"><html:text property="userRecvId" /></logic:notPresent>
	<button type="submit" name="anchor" value="_TRANSFER">Transfer</button>
	<button type="submit" name="anchor" value="_ACTIVE">Unblock</button>
	<button type="submit" name="anchor" value="_STORE_TRAILER_LOG">Log</button><br />

	<logic:present name="BTrailerStore">
	<table border="1">
		<tr><th></th><th>Time</th><th>From</th><th>To</th><th>Amount</th><th>Documents</th></tr>
		<logic:iterate id="log" name="BTrailerStore">
		<tr id="log-<bean:write name="log" property="id" />">
			<td><html:radio property="ids" idName="log" value="id" /></td>
			<td><bean:write name="log" property="createTime" /></td>
			<td class="from"><bean:write name="log" property="userSendName" /></td>
			<td class="to"><bean:write name="log" property="userRecvName" /></td>
			<td class="amount"><bean:write name="log" property="amountDoc" /></td>
			<td class="docs"><bean:write name="log" property="docIds" /></td>
		</tr>
		</logic:iterate>
	</table>
	<button type="submit" name="anchor" value="_RESTORE">Restore</button>
	</logic:present>
</html:form>
<html:link action="/observerRules?anchor=_STORE_TRAILER">Trailer store</html:link>
<html:link page="/index.jsp">Home</html:link>
</body>
</html>
