<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Secure</title></head>
<body>
<h1>Secure</h1>
<html:errors property="SecureErrors" />

<table border="1">
	<tr><th>Id</th><th>Name</th><th>Code</th><th>Description</th></tr>
	<logic:iterate id="row" name="BSecure">
	<tr>
		<td><html:link action="/secure?anchor=_SELECT" paramId="id" paramName="row" paramProperty="id"><bean:write name="row" property="id" /></html:link></td>
		<td class="name"><bean:write name="row" property="name" /></td>
		<td><bean:write name="row" property="code" /></td>
		<td><bean:write name="row" property="description" /></td>
	</tr>
	</logic:iterate>
</table>

<html:form action="/secure">
	<html:hidden property="id" />
	Name <html:text property="name" /><br />
	Code <html:text property="code" /><br />
	Description <html:textarea property="description" /><br />
	<button type="submit" name="anchor" value="_CREATE">Create</button>
	<button type="submit" name="anchor" value="_EDIT">Edit</button>
	<button type="submit" name="anchor" value="_DELETE">Delete</button>
</html:form>
<html:link page="/index.jsp">Home</html:link>
</body>
</html>
