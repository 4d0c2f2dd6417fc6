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

	<!-- issue 6 -->

	<!-- issue 7 -->

	<!-- issue 8 -->
	<li><html:link action="/templatesRule?anchor=_PREPARE">Template-category rules</html:link></li>

	<!-- issue 9 -->

</ul>
</body>
</html>
