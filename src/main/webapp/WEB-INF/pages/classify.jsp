<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Classify</title></head>
<body>
<h1>Classify</h1>
<html:errors property="alert" />

<table border="1">
	<tr><th>Id</th><th>Number of days</th><th>Name</th><th>Description</th></tr>
	<logic:iterate id="row" name="BClassify">
	<tr>
		<td><html:link action="/classify?anchor=_SELECT" paramId="id" paramName="row" paramProperty="id"><bean:write name="row" property="id" /></html:link></td>
		<td><bean:write name="row" property="numberDay" /></td>
		<td class="name"><bean:write name="row" property="name" /></td>
		<td><bean:write name="row" property="description" /></td>
	</tr>
	</logic:iterate>
</table>

<html:form action="/classify">
	<html:hidden property="id" />
	Name <html:text property="name" /><br />
	Number of days <html:text property="numberDay" /><br />
	Description <html:textarea property="description" /><br />
	<button type="submit" name="anchor" value="_CREATE">Create</button>
	<button type="submit" name="anchor" value="_EDIT">Edit</button>
	<button type="submit" name="anchor" value="_DELETE">Delete</button>
	<br />
	Date (dd/MM/yyyy) <html:text property="localDate" />
	<button type="submit" name="anchor" value="_ADD_DEADLINE">Deadline</button>
	<logic:present name="deadLine">Deadline: <span id="deadLine"><bean:write name="deadLine" /></span></logic:present>
</html:form>
<html:link page="/index.jsp">Home</html:link>
</body>
</html>
