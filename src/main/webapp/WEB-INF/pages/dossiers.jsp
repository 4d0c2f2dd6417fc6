<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Dossiers</title></head>
<body>
<h1>Dossiers</h1>
<html:errors property="alert" />

<html:form action="/dossiers">
	<html:text property="contentSearch" />
	<button type="submit" name="anchor" value="_SEARCH">Search</button>
</html:form>

<logic:present name="BDossiers">
<logic:iterate id="row" name="BDossiers">
<form action="<html:rewrite action="/dossiers" />" method="post">
	<input type="hidden" name="id" value="<bean:write name="row" property="id" />" />
	<input type="hidden" name="timeOpen" value="<bean:write name="row" property="timeOpen" />" />
	Code <input type="text" name="code" value="<bean:write name="row" property="code" />" />
	Name <input type="text" name="name" value="<bean:write name="row" property="name" />" />
	Description <input type="text" name="description" value="<bean:write name="row" property="description" />" />
	opened <bean:write name="row" property="timeOpen" />
	<select name="permission">
		<option value="0">open</option>
		<option value="1" <logic:equal name="row" property="permission" value="1">selected</logic:equal>>closed <bean:write name="row" property="timeClose" /></option>
	</select>
	<button type="submit" name="anchor" value="_EDIT">Edit</button>
	<button type="submit" name="anchor" value="_DELETE">Delete</button>
	<button type="submit" name="anchor" value="_VIEW_LIST_DOCS">Documents</button>
	<html:link action="/dossiers?anchor=_PREPARED_EDIT" paramId="id" paramName="row" paramProperty="id">Open</html:link>
</form>
</logic:iterate>
</logic:present>

<h2>New dossier</h2>
<logic:present name="dossiers"><bean:define id="FDossiers" name="dossiers" toScope="request" /></logic:present>
<html:form action="/dossiers">
	Creator <bean:write name="FDossiers" property="fullName" ignore="true" />,
	opened <bean:write name="FDossiers" property="timeOpen" ignore="true" /><br />
	Code <html:text property="code" /><br />
	Name <html:text property="name" /><br />
	Description <html:textarea property="description" /><br />
	<button type="submit" name="anchor" value="_CREATE">Create</button>
	<button type="submit" name="anchor" value="_CREATE_ADD_RECV">Create for a received document</button>
	<button type="submit" name="anchor" value="_CREATE_ADD_SEND">Create for a sent document</button>
	<logic:present name="dossiers">
		<html:hidden property="id" /><html:hidden property="timeOpen" /><html:hidden property="permission" />
		<button type="submit" name="anchor" value="_EDIT">Save</button>
	</logic:present>
</html:form>
<html:link action="/dossiers?anchor=_PREPARED_CREATE">New</html:link>
<html:link action="/dossiers?anchor=_CREATE_SUCCESS">List</html:link>
<html:link action="/dossiers?anchor=_SAVE_NEW_RECV">Received documents</html:link>
<html:link action="/dossiers?anchor=_SAVE_NEW_SEND">Sent documents</html:link>
<html:link page="/index.jsp">Home</html:link>
</body>
</html>
