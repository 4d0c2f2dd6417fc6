<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<html>
<head><title>Login</title></head>
<body>
<h1>Login</h1>
<html:errors property="alert" />
<form action="<%= request.getContextPath() %>/login.do" method="post">
	User name <input type="text" name="username" />
	Password <input type="password" name="password" />
	<button type="submit">Login</button>
</form>
<html:link page="/index.jsp">Home</html:link>
</body>
</html>
