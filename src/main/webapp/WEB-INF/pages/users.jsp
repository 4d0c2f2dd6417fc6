<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- the users of a department (BUsersDep), for the _SHOW, _SHOW_USERS and _TRAILER_USER requests of the rule screens --%>
<ul class="users">
	<logic:iterate id="u" name="BUsersDep">
	<li><bean:write name="u" property="id" /> <bean:write name="u" property="fullName" /></li>
	</logic:iterate>
</ul>
