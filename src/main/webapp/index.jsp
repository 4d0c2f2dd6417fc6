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
	<li><html:link action="/dossiers?anchor=_CREATE_SUCCESS">Dossiers</html:link></li>
	<li><html:form action="/language">
		Language <select name="language"><option value="en">English</option><option value="vi">Ti&#7871;ng Vi&#7879;t</option></select>
		Location <select name="location"><option value="US">US</option><option value="VN">VN</option></select>
		<button type="submit">Choose</button>
	</html:form></li>

	<!-- issue 5 -->

	<!-- issue 6 -->

	<!-- issue 7 -->

	<!-- issue 8 -->

	<!-- issue 9 -->

</ul>
</body>
</html>
