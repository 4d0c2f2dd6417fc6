<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Require-trailer rules</title></head>
<body>
<h1>Require-trailer rules</h1>
<html:errors property="alert" />

<logic:present name="BRequireRules">
<table border="1">
	<tr><th>Id</th><th>Title</th><th>Bosses</th><th>Officers</th><th>Priority users</th><th>Removal status</th><th>Active</th><th></th></tr>
	<logic:iterate id="row" name="BRequireRules">
	<tr>
		<td><bean:write name="row" property="ruleId" /></td>
		<td class="title"><bean:write name="row" property="title" /></td>
		<td class="boss"><logic:iterate id="u" name="row" property="listsBoss"><bean:write name="u" property="fullName" />; </logic:iterate></td>
		<td><logic:iterate id="u" name="row" property="listsOffice"><bean:write name="u" property="fullName" />; </logic:iterate></td>
		<td><logic:iterate id="u" name="row" property="listPriorities"><bean:write name="u" property="fullName" />; </logic:iterate></td>
		<td class="status"><bean:write name="row" property="statusName" /></td>
		<td class="active"><bean:write name="row" property="active" /></td>
		<td>
			<logic:equal name="row" property="active" value="1"><html:link action="/requireTrailer?anchor=_ACTIVE&active=0" paramId="ruleId" paramName="row" paramProperty="ruleId">Switch off</html:link></logic:equal>
			<logic:notEqual name="row" property="active" value="1"><html:link action="/requireTrailer?anchor=_ACTIVE&active=1" paramId="ruleId" paramName="row" paramProperty="ruleId">Switch on</html:link></logic:notEqual>
			<html:link action="/requireTrailer?anchor=_PREPARED_EDIT" paramId="ruleId" paramName="row" paramProperty="ruleId">Edit</html:link>
			<html:link action="/requireTrailer?anchor=_DELETE" paramId="ruleId" paramName="row" paramProperty="ruleId">Delete</html:link>
		</td>
	</tr>
	</logic:iterate>
</table>
</logic:present>

<html:form action="/requireTrailer">
	<html:hidden property="ruleId" />
	Title <html:text property="title" /><br />
	Removal status
	<logic:present name="BRmStatus"><html:select property="status_id"><html:options collection="BRmStatus" property="statusId" labelProperty="name" /></html:select></logic:present>
	<logic:notPresent name="BRmStatus"><html:hidden property="status_id" /><bean:write name="frmRequireRule" property="status_id" /></logic:notPresent>
	<button type="submit" name="anchor" value="_GET">Choose the status</button><br />
	<logic:present name="BDepartments">
		Department <html:select property="departmentID"><html:options collection="BDepartments" property="id" labelProperty="name" /></html:select>
		<button type="submit" name="anchor" value="_SHOW_USERS">Show its users</button><br />
	</logic:present>
	<logic:notPresent name="BDepartments"><html:hidden property="departmentID" /></logic:notPresent>
	<logic:present name="BUsersDep">
		Bosses <html:select property="docBoss" multiple="true"><html:options collection="BUsersDep" property="id" labelProperty="fullName" /></html:select>
		Officers <html:select property="docofficer" multiple="true"><html:options collection="BUsersDep" property="id" labelProperty="fullName" /></html:select>
		Priority users <html:select property="priorities" multiple="true"><html:options collection="BUsersDep" property="id" labelProperty="fullName" /></html:select><br />
	</logic:present>
	<logic:present name="frmRequireRule" property="listsBoss">
	Bosses <logic:iterate id="u" name="frmRequireRule" property="listsBoss"><input type="checkbox" name="docBoss" value="<bean:write name="u" property="id" />" checked="checked" /><bean:write name="u" property="fullName" /> </logic:iterate><br />
	Officers <logic:iterate id="u" name="frmRequireRule" property="listsOffice"><input type="checkbox" name="docofficer" value="<bean:write name="u" property="id" />" checked="checked" /><bean:write name="u" property="fullName" /> </logic:iterate><br />
	Priority users <logic:iterate id="u" name="frmRequireRule" property="listPriorities"><input type="checkbox" name="priorities" value="<bean:write name="u" property="id" />" checked="checked" /><bean:write name="u" property="fullName" /> </logic:iterate><br />
	</logic:present>
	<button type="submit" name="anchor" value="_PREPARE">Choose the users</button><br />
	<label><html:checkbox property="active" value="1" /> active</label>
	<label><html:checkbox property="direct" value="1" /> sent directly</label>
	<label><html:checkbox property="comment" value="1" /> comments</label>
	<label><html:checkbox property="commentView" value="1" /> comments seen</label>
	<label><html:checkbox property="review" value="1" /> review</label>
	<label><html:checkbox property="repply" value="1" /> reply</label>
	<label><html:checkbox property="updateDraft" value="1" /> update the draft</label>
	<label><html:checkbox property="defineFileEmit" value="1" /> define the issued file</label>
	<label><html:checkbox property="userList" value="1" /> user list</label>
	<label><html:checkbox property="trailer" value="1" /> tracking</label>
	<label><html:checkbox property="selectDep" value="1" /> choose departments</label>
	<label><html:checkbox property="selectEmp" value="1" /> choose employees</label>
	<label><html:checkbox property="deadline" value="1" /> deadline</label>
	<label><html:checkbox property="unIncharge" value="1" /> not in charge</label>
	<label><html:checkbox property="requireEnd" value="1" /> end the request</label>
	<label><html:checkbox property="store" value="1" /> store</label>
	<label><html:checkbox property="status_store" value="1" /> store status</label>
	<br />
	<logic:equal name="frmRequireRule" property="ruleId" value="0"><button type="submit" name="anchor" value="_CREATE">Create</button></logic:equal>
	<logic:notEqual name="frmRequireRule" property="ruleId" value="0"><button type="submit" name="anchor" value="_EDIT">Save</button></logic:notEqual>
</html:form>
<html:link action="/requireTrailer?anchor=_VIEW_FORM">Rules</html:link>
<html:link action="/requireTrailer?anchor=_SET">Observers</html:link>
<html:link page="/index.jsp">Home</html:link>
</body>
</html>
