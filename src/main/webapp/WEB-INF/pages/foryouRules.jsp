<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>For-you rules</title></head>
<body>
<h1>For-you rules</h1>
<html:errors property="alert" />

<logic:present name="BRules">
<table border="1">
	<tr><th>Id</th><th>Title</th><th>Active</th><th>Boss</th><th>Officers</th><th></th></tr>
	<logic:iterate id="row" name="BRules" type="com.galvotec.admin.reports.rules.FReportRule">
	<% String rule = "&ruleId=" + row.getRuleId(); %>
	<tr>
		<td class="id"><bean:write name="row" property="ruleId" /></td>
		<td class="title"><bean:write name="row" property="title" /></td>
		<td class="active"><bean:write name="row" property="active" /></td>
		<td class="boss"><logic:iterate id="u" name="row" property="listsBoss"><bean:write name="u" property="fullName" />;</logic:iterate></td>
		<td class="officer"><logic:iterate id="u" name="row" property="listsOffice"><bean:write name="u" property="fullName" />;</logic:iterate></td>
		<td>
			<html:link action='<%= "/foryouRules?anchor=_PREPARED_EDIT" + rule %>'>Edit</html:link>
			<html:link action='<%= "/foryouRules?anchor=_ACTIVE&active=" + (1 - row.getActive()) + rule %>'>Switch active</html:link>
			<html:link action='<%= "/foryouRules?anchor=_DELETE" + rule %>'>Delete</html:link>
		</td>
	</tr>
	</logic:iterate>
</table>
</logic:present>

<%-- the rule the action opens (ruleforyou, or rules after a refused request) is the form bean itself --%>
<% if (request.getAttribute("ruleforyou") != null || request.getAttribute("rules") != null) { %>
<html:form action="/foryouRules">
	<html:hidden property="ruleId" />
	Title <html:text property="title" /> <html:checkbox property="active" value="1" />active<br />
	<logic:present name="BDepartments">
		Department <html:select property="departmentID"><html:optionsCollection name="BDepartments" value="id" label="name" /></html:select>
		<button type="submit" name="anchor" value="_SHOW">Users</button><br />
	</logic:present>
	<logic:present name="BUsersDep">
	<table border="1">
		<tr><th>User</th><th>Boss</th><th>Officer</th></tr>
		<logic:iterate id="u" name="BUsersDep">
		<tr>
			<td><bean:write name="u" property="fullName" /></td>
			<td><html:multibox property="bossUsersId"><bean:write name="u" property="id" /></html:multibox></td>
			<td><html:multibox property="offUsersId"><bean:write name="u" property="id" /></html:multibox></td>
		</tr>
		</logic:iterate>
	</table>
	</logic:present>
	<logic:notPresent name="BUsersDep">
	<logic:present name="FRule" property="listsBoss">
	Boss <logic:iterate id="u" name="FRule" property="listsBoss"><input type="checkbox" name="bossUsersId" value="<bean:write name="u" property="id" />" checked="checked" /><bean:write name="u" property="fullName" /> </logic:iterate><br />
	</logic:present>
	<logic:present name="FRule" property="listsOffice">
	Officers <logic:iterate id="u" name="FRule" property="listsOffice"><input type="checkbox" name="offUsersId" value="<bean:write name="u" property="id" />" checked="checked" /><bean:write name="u" property="fullName" /> </logic:iterate><br />
	</logic:present>
	</logic:notPresent>
	<button type="submit" name="anchor" value="_PREPARE">Choose users</button>
	<button type="submit" name="anchor" value="_CREATE">Create</button>
	<logic:greaterThan name="FRule" property="ruleId" value="0"><button type="submit" name="anchor" value="_EDIT">Save</button></logic:greaterThan>
</html:form>
<% } %>
<html:link action="/foryouRules?anchor=_PREPARE">New rule</html:link>
<html:link action="/foryouRules?anchor=_SEARCH_PAGE">Rules</html:link>
<html:link page="/index.jsp">Home</html:link>
</body>
</html>
