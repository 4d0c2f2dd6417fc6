<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html>
<head><title>Template-category rules</title></head>
<body>
<h1>Template-category rules</h1>
<html:errors property="alert" />

<logic:present name="BTemplateRules">
<table border="1">
	<tr><th>Category</th><th>Users who may manage it</th><th></th></tr>
	<logic:iterate id="rule" name="BTemplateRules">
	<tr id="category-<bean:write name="rule" property="categoriesId" />">
		<td><bean:write name="rule" property="categoryName" /></td>
		<td><logic:iterate id="user" name="rule" property="listsUserid"><span class="user"><bean:write name="user" property="userFullName" /></span> </logic:iterate></td>
		<td><html:link action="/templatesRule?anchor=_PREPARED_EDIT" paramId="categoriesId" paramName="rule" paramProperty="categoriesId">Edit</html:link>
			<html:link action="/templatesRule?anchor=_DELETE" paramId="categoriesId" paramName="rule" paramProperty="categoriesId">Delete</html:link></td>
	</tr>
	</logic:iterate>
</table>
</logic:present>

<%-- users and categories: each step shows the list the action gives and carries the other choice along --%>
<html:form action="/templatesRule">
	<html:hidden property="categoriesId" />
	<logic:present name="BDepartments">
	<p>Department <html:select property="departmentID"><html:optionsCollection name="BDepartments" value="id" label="name" /></html:select>
	<button type="submit" name="anchor" value="_SHOW">Show its users</button></p>
	</logic:present>
	<logic:present name="BUsersDep">
	<p>Users <logic:iterate id="user" name="BUsersDep"><label><html:multibox property="usersId"><bean:write name="user" property="id" /></html:multibox><bean:write name="user" property="fullName" /></label> </logic:iterate></p>
	</logic:present>
	<logic:notPresent name="BUsersDep">
		<logic:present name="templateRule" property="listsUserid">
	<p>Users <logic:iterate id="user" name="templateRule" property="listsUserid"><label><input type="checkbox" name="usersId" value="<bean:write name="user" property="userId" />" checked="checked" /><bean:write name="user" property="userFullName" /></label> </logic:iterate></p>
		</logic:present>
		<logic:notPresent name="templateRule" property="listsUserid">
			<logic:present name="FTemplatesRule" property="usersId"><logic:iterate id="userId" name="FTemplatesRule" property="usersId"><input type="hidden" name="usersId" value="<bean:write name="userId" />" /></logic:iterate></logic:present>
		</logic:notPresent>
	</logic:notPresent>
	<logic:present name="BCategories">
	<p>Categories <logic:iterate id="cat" name="BCategories"><label><input type="checkbox" name="categoriesIds" value="<bean:write name="cat" property="id" />"${cat.id == FTemplatesRule.categoriesId ? ' checked="checked"' : ''} /><bean:write name="cat" property="name" /></label> </logic:iterate></p>
	</logic:present>
	<logic:notPresent name="BCategories">
		<logic:present name="FTemplatesRule" property="categoriesIds"><logic:iterate id="categoryId" name="FTemplatesRule" property="categoriesIds"><input type="hidden" name="categoriesIds" value="<bean:write name="categoryId" />" /></logic:iterate></logic:present>
	</logic:notPresent>
	<button type="submit" name="anchor" value="_PREPARE">Choose users</button>
	<button type="submit" name="anchor" value="_PREPARED_EDIT">Choose categories</button>
	<button type="submit" name="anchor" value="_CREATE">Create</button>
	<logic:greaterThan name="FTemplatesRule" property="categoriesId" value="0"><button type="submit" name="anchor" value="_EDIT">Edit</button></logic:greaterThan>
	<button type="submit" name="anchor" value="_SEARCH_PAGE">List rules</button>
</html:form>
<html:link page="/index.jsp">Home</html:link>
</body>
</html>
