<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Sign rules</title></head>
<body>
<h1>Sign rules</h1>
<html:errors property="alert" />

<table border="1">
	<tr><th>User</th><th>Active</th><th></th></tr>
	<logic:iterate id="row" name="BSigns">
	<tr>
		<td class="user"><bean:write name="row" property="userFullName" /></td>
		<td><bean:write name="row" property="active" /></td>
		<td><html:link action="/sign?anchor=_DELETE" paramId="userList" paramName="row" paramProperty="userId">Delete</html:link></td>
	</tr>
	</logic:iterate>
</table>

<html:form action="/sign">
	<logic:present name="BDepartments">
		Department <html:select property="departmentID"><html:options collection="BDepartments" property="id" labelProperty="name" /></html:select>
		<button type="submit" name="anchor" value="_SHOW_USERS">Users</button><br />
	</logic:present>
	<logic:present name="BUsersDep">
		<logic:iterate id="u" name="BUsersDep">
		<html:radio property="userId" idName="u" value="id" /><bean:write name="u" property="fullName" />
		</logic:iterate><br />
		<button type="submit" name="anchor" value="_CREATE">Add</button>
	</logic:present>
</html:form>
<html:link page="/index.jsp">Home</html:link>
</body>
</html>
