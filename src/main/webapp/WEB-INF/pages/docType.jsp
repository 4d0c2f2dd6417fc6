<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Document types</title></head>
<body>
<h1>Document types</h1>
<html:errors property="alert" />

<table border="1">
	<tr><th>Id</th><th>Name</th><th>Code</th><th>Description</th></tr>
	<logic:iterate id="row" name="BDocType">
	<tr>
		<td><html:link action="/docType?anchor=_SELECT" paramId="idDocType" paramName="row" paramProperty="idDocType"><bean:write name="row" property="idDocType" /></html:link></td>
		<td class="name"><bean:write name="row" property="nameDocType" /></td>
		<td><bean:write name="row" property="codeDocType" /></td>
		<td><bean:write name="row" property="descriptionDocType" /></td>
	</tr>
	</logic:iterate>
</table>

<html:form action="/docType">
	<html:hidden property="idDocType" />
	Name <html:text property="nameDocType" /><br />
	Code <html:text property="codeDocType" /><br />
	Description <html:textarea property="descriptionDocType" /><br />
	<button type="submit" name="anchor" value="_CREATE">Create</button>
	<button type="submit" name="anchor" value="_EDIT">Edit</button>
	<button type="submit" name="anchor" value="_DELETE">Delete</button>
</html:form>
<html:link page="/index.jsp">Home</html:link>
</body>
</html>
