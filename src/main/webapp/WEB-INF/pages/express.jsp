<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Express</title></head>
<body>
<h1>Express</h1>
<html:errors property="alert" />

<table border="1">
	<tr><th>Id</th><th>Name</th><th>Code</th><th>Colour</th><th>Description</th></tr>
	<logic:iterate id="row" name="BExpress">
	<tr>
		<td><html:link action="/express?anchor=_SELECT" paramId="id" paramName="row" paramProperty="id"><bean:write name="row" property="id" /></html:link></td>
		<td class="name"><bean:write name="row" property="name" /></td>
		<td><bean:write name="row" property="code" /></td>
		<td><bean:write name="row" property="color" /></td>
		<td><bean:write name="row" property="description" /></td>
	</tr>
	</logic:iterate>
</table>

<html:form action="/express">
	<html:hidden property="id" />
	Name <html:text property="name" /><br />
	Code <html:text property="code" /><br />
	Colour <html:text property="color" /><br />
	Description <html:textarea property="description" /><br />
	<button type="submit" name="anchor" value="_CREATE">Create</button>
	<button type="submit" name="anchor" value="_EDIT">Edit</button>
	<button type="submit" name="anchor" value="_DELETE">Delete</button>
	<button type="submit" name="anchor" value="_COLOR">Colours</button>
</html:form>
<logic:present name="BColors">Colours for the form <bean:write name="BColors" /></logic:present>
<html:link page="/index.jsp">Home</html:link>
</body>
</html>
