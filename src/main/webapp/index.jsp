<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<html>
<head><title>Office administration</title></head>
<body>
<h1>Office administration</h1>
<ul>
	<li><html:link action="/login">Login</html:link></li>
	<li><html:link action="/classify?anchor=_SELECT">Classify</html:link></li>
	<li><html:link action="/docType?anchor=_SELECT">Document types</html:link></li>
	<li><html:link action="/express?anchor=_SELECT">Express</html:link></li>
	<li><html:link action="/secure?anchor=_SELECT">Secure</html:link></li>
	<li><html:link action="/status?anchor=_SELECT">Status</html:link></li>
	<li><html:link action="/thePen?anchor=_SELECT">The pen</html:link></li>

	<li><html:link action="/dossiers?anchor=_CREATE_SUCCESS">Dossiers</html:link></li>
	<li><html:form action="/language">
		Language <select name="language"><option value="en">English</option><option value="vi">Ti&#7871;ng Vi&#7879;t</option></select>
		Location <select name="location"><option value="US">US</option><option value="VN">VN</option></select>
		<button type="submit">Choose</button>
	</html:form></li>

	<li><html:link action="/docRules?anchor=_GET">Document rules</html:link></li>
	<li><html:link action="/observerRules?anchor=_PUT">Creator rules</html:link></li>
	<li><html:link action="/sign?anchor=_CREATE">Sign rules</html:link></li>

	<li><html:link action="/observerRules?anchor=_GET">Observer rules</html:link></li>
	<li><html:link action="/observerRules?anchor=_STORE_TRAILER">Trailer store</html:link></li>
	<li><html:link action="/observerRules?anchor=_STORE_TRAILER_LOG">Trailer store log</html:link></li>

	<li><html:link action="/foryouRules?anchor=_SEARCH_PAGE">For-you rules</html:link></li>
	<li><html:link action="/taskRules?anchor=_SEARCH_PAGE">Task-assignment rules</html:link></li>
	<li><html:link action="/reportRules?anchor=_SEARCH_PAGE">Report rules</html:link></li>

	<li><html:link action="/templatesRule?anchor=_PREPARE">Template-category rules</html:link></li>

	<li><html:link action="/requireTrailer?anchor=_VIEW_FORM">Require-trailer rules</html:link></li>
	<li><html:link action="/requireTrailer?anchor=_SET">Observers of the requests</html:link></li>

</ul>
</body>
</html>
