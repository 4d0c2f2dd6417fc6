<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Observers of the requests</title></head>
<body>
<h1>Observers of the requests</h1>
<html:errors property="alert" />

<logic:present name="BRequiresObserver">
<table border="1">
	<tr><th>Observer</th><th>May delete requests</th><th></th></tr>
	<logic:iterate id="row" name="BRequiresObserver">
	<tr>
		<td class="name"><bean:write name="row" property="userFullName" /></td>
		<td><bean:write name="row" property="delRm" /></td>
		<td><html:link action="/requireTrailer?anchor=_DELETE_OBSERVER" paramId="observerId" paramName="row" paramProperty="observerId">Remove</html:link></td>
	</tr>
	</logic:iterate>
</table>
</logic:present>

<html:form action="/requireTrailer">
	<logic:present name="BDepartments">
		Department <html:select property="departmentID"><html:options collection="BDepartments" property="id" labelProperty="name" /></html:select>
		<button type="submit" name="anchor" value="_TRAILER_USER">Show its users</button><br />
	</logic:present>
	<logic:present name="BUsersDep">
		User <html:select property="userIdObserver"><html:options collection="BUsersDep" property="id" labelProperty="fullName" /></html:select>
		<label><html:checkbox property="delRm" value="1" /> may delete requests</label>
		<button type="submit" name="anchor" value="_CREATE_OBSERVER">Add</button>
	</logic:present>
</html:form>
<html:link action="/requireTrailer?anchor=_VIEW_FORM">Rules</html:link>
<html:link action="/requireTrailer?anchor=_SET">Observers</html:link>
<html:link page="/index.jsp">Home</html:link>
</body>
</html>
