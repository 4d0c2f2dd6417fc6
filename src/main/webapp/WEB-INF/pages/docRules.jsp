<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="com.galvotec.admin.doc.rules.FDocRules" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Document rules</title></head>
<body>
<h1>Document rules</h1>
<html:errors property="alert" />

<logic:present name="BDocRules">
<table border="1">
	<tr><th>Id</th><th>Title</th><th>Workflow</th><th>Active</th><th>Boss</th><th>Officers</th><th>Priorities</th><th></th></tr>
	<logic:iterate id="row" name="BDocRules" type="com.galvotec.admin.doc.rules.FDocRules">
	<% String rule = "&ruleId=" + row.getRuleId() + "&workflowId=" + row.getWorkflowId(); %>
	<tr>
		<td class="id"><bean:write name="row" property="ruleId" /></td>
		<td class="title"><bean:write name="row" property="title" /></td>
		<td><bean:write name="row" property="workflowName" /></td>
		<td class="active"><bean:write name="row" property="active" /></td>
		<td class="boss"><logic:iterate id="u" name="row" property="listsBoss"><bean:write name="u" property="userFullName" />;</logic:iterate></td>
		<td class="officer"><logic:iterate id="u" name="row" property="listsOffice"><bean:write name="u" property="userFullName" />;</logic:iterate></td>
		<td class="priority"><logic:iterate id="u" name="row" property="listPriorities"><bean:write name="u" property="userFullName" />;</logic:iterate></td>
		<td>
			<html:link action='<%= "/docRules?anchor=_PREPARED_EDIT" + rule %>'>Edit</html:link>
			<html:link action='<%= "/docRules?anchor=_ACTIVE&active=" + (1 - row.getActive()) + rule %>'>Switch active</html:link>
			<html:link action='<%= "/docRules?anchor=_DELETE" + rule %>'>Delete</html:link>
		</td>
	</tr>
	</logic:iterate>
</table>
</logic:present>

<logic:present name="BTransfer">
<h2>Transfers</h2>
<ul>
	<logic:iterate id="t" name="BTransfer"><li><bean:write name="t" property="id" /> <bean:write name="t" property="name" /></li></logic:iterate>
</ul>
</logic:present>

<%-- after a refused create or edit the form shows the rule the action loaded by its id --%>
<logic:present name="rules"><bean:define id="docrule" name="rules" toScope="request" /></logic:present>
<logic:present name="docrule">
<html:form action="/docRules">
	<html:hidden name="docrule" property="ruleId" />
	Title <html:text name="docrule" property="title" /><br />
	Workflow
	<logic:present name="BWorkflows">
		<html:select name="docrule" property="workflowId"><html:options collection="BWorkflows" property="workflowId" labelProperty="title" /></html:select>
	</logic:present>
	<logic:notPresent name="BWorkflows"><html:hidden name="docrule" property="workflowId" write="true" /></logic:notPresent>
	Status
	<logic:present name="BStatus">
		<html:select name="docrule" property="status_id"><html:options collection="BStatus" property="id" labelProperty="name" /></html:select>
	</logic:present>
	<logic:notPresent name="BStatus"><html:hidden name="docrule" property="status_id" write="true" /></logic:notPresent>
	<br />
	Statuses
	<logic:present name="docrule" property="statusIdsNameTemp"><html:text name="docrule" property="statusIdsNameTemp" /></logic:present>
	<logic:notPresent name="docrule" property="statusIdsNameTemp"><input type="text" name="statusIdsNameTemp" value="<bean:write name="docrule" property="statusIdsName" />" /></logic:notPresent>
	Not in charge <html:text name="docrule" property="unIncharge" /><br />
	Captions <html:text name="docrule" property="tcaption" /> <html:text name="docrule" property="recaption" />
	<html:text name="docrule" property="rebcaption" /> <html:text name="docrule" property="readcaption" /><br />
	<html:checkbox name="docrule" property="active" value="1" />active
	<html:checkbox name="docrule" property="direct" value="1" />direct
	<html:checkbox name="docrule" property="comment" value="1" />comment
	<html:checkbox name="docrule" property="selectRecv" value="1" />select receivers
	<html:checkbox name="docrule" property="selectDept" value="1" />select department
	<html:checkbox name="docrule" property="store" value="1" />store
	<html:checkbox name="docrule" property="review" value="1" />review
	<html:checkbox name="docrule" property="reply" value="1" />reply
	<html:checkbox name="docrule" property="detail" value="1" />detail
	<html:checkbox name="docrule" property="deadline" value="1" />deadline
	<html:checkbox name="docrule" property="storeDrapt" value="1" />store draft
	<html:checkbox name="docrule" property="dossier" value="1" />dossier
	<html:checkbox name="docrule" property="docReply" value="1" />document reply
	<html:checkbox name="docrule" property="docTranfer" value="1" />document transfer
	<html:checkbox name="docrule" property="updateDraft" value="1" />update draft
	<html:checkbox name="docrule" property="readOnly" value="1" />read only
	<html:checkbox name="docrule" property="reviewfile" value="1" />review file
	<html:checkbox name="docrule" property="excuteNotView" value="1" />execute unseen
	<html:checkbox name="docrule" property="excuteGroup" value="1" />execute by group
	<html:checkbox name="docrule" property="sendSms" value="1" />send SMS
	<html:checkbox name="docrule" property="forYouAssign" value="1" />for-you assign
	<html:checkbox name="docrule" property="defineFileEmit" value="1" />define file emit
	<html:checkbox name="docrule" property="classify" value="1" />classify
	<br />
	<logic:present name="docrule" property="listsBoss">
	Boss <logic:iterate id="u" name="docrule" property="listsBoss"><input type="checkbox" name="docBoss" value="<bean:write name="u" property="userId" />" checked="checked" /><bean:write name="u" property="userFullName" /> </logic:iterate><br />
	Officers <logic:iterate id="u" name="docrule" property="listsOffice"><input type="checkbox" name="docofficer" value="<bean:write name="u" property="userId" />" checked="checked" /><bean:write name="u" property="userFullName" /> </logic:iterate><br />
	Priorities <logic:iterate id="u" name="docrule" property="listPriorities"><input type="checkbox" name="priorities" value="<bean:write name="u" property="userId" />" checked="checked" /><bean:write name="u" property="userFullName" /> </logic:iterate><br />
	</logic:present>
	<logic:present name="BDepartments">
		Department <html:select name="docrule" property="departmentID"><html:options collection="BDepartments" property="id" labelProperty="name" /></html:select>
		<button type="submit" name="anchor" value="_SHOW">Users</button>
		<button type="submit" name="anchor" value="_TRAILER_USER">Trailer users</button>
	</logic:present>
	<logic:present name="BUsersDep">
	<table border="1">
		<tr><th>User</th><th>Boss</th><th>Officer</th><th>Priority</th></tr>
		<logic:iterate id="u" name="BUsersDep">
		<tr>
			<td><bean:write name="u" property="fullName" /></td>
			<td><html:multibox property="docBoss"><bean:write name="u" property="id" /></html:multibox></td>
			<td><html:multibox property="docofficer"><bean:write name="u" property="id" /></html:multibox></td>
			<td><html:multibox property="priorities"><bean:write name="u" property="id" /></html:multibox></td>
		</tr>
		</logic:iterate>
	</table>
	</logic:present>
	<button type="submit" name="anchor" value="_CREATE">Create</button>
	<logic:greaterThan name="docrule" property="ruleId" value="0"><button type="submit" name="anchor" value="_EDIT">Save</button></logic:greaterThan>
	<button type="submit" name="anchor" value="_PREPARE">Choose users</button>
	<button type="submit" name="anchor" value="_PREPARE_STATUS">Statuses</button>
	<button type="submit" name="anchor" value="_VIEW">Rules of the workflow</button>
	<button type="submit" name="anchor" value="_SEARCH_PAGE">Search</button>
	<button type="submit" name="anchor" value="_PREPARED_CREATE">New</button>
</html:form>
</logic:present>
<html:link action="/docRules?anchor=_GET">Workflows</html:link>
<html:link page="/index.jsp">Home</html:link>
</body>
</html>
