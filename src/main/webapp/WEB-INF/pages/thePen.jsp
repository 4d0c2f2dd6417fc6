<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>The pen</title></head>
<body>
<h1>The pen</h1>
<html:errors property="alert" />

<table border="1">
	<tr><th>Id</th><th>Name</th></tr>
	<logic:iterate id="row" name="BThePen">
	<tr>
		<td><html:link action="/thePen?anchor=_SELECT" paramId="id" paramName="row" paramProperty="id"><bean:write name="row" property="id" /></html:link></td>
		<td class="name"><bean:write name="row" property="name" /></td>
	</tr>
	</logic:iterate>
</table>

<html:form action="/thePen">
	<html:hidden property="id" />
	Name <html:text property="name" /><br />
	<button type="submit" name="anchor" value="_CREATE">Create</button>
	<button type="submit" name="anchor" value="_EDIT">Edit</button>
	<button type="submit" name="anchor" value="_DELETE">Delete</button>
</html:form>
<html:link page="/index.jsp">Home</html:link>
</body>
</html>
