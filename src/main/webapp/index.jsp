<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<html>
<head><title>Office administration</title></head>
<body>
<h1>Office administration</h1>
<ul>
	<li><html:link action="/login">Login</html:link></li>
	<li><html:link action="/classify?anchor=_SELECT">Classify</html:link></li>
	<!-- issue 3 -->

	<!-- issue 4 -->

	<!-- issue 5 -->
	<li><html:link action="/docRules?anchor=_GET">Document rules</html:link></li>
	<li><html:link action="/creatorRules?anchor=_CREATE">Creator rules</html:link></li>
	<li><html:link action="/sign?anchor=_CREATE">Sign rules</html:link></li>

	<!-- issue 6 -->

	<!-- issue 7 -->

	<!-- issue 8 -->

	<!-- issue 9 -->

</ul>
</body>
</html>
