-- MariaDB schema of the office administration; re-runnable: tables are created when missing, seed rows inserted once.
-- Table and column names are upper case, as the Java spells them.

-- ---- users and departments ----
CREATE TABLE IF NOT EXISTS DEPARTMENT (
	DEPARTMENT_ID INT AUTO_INCREMENT PRIMARY KEY,
	CODE VARCHAR(50),
	NAME VARCHAR(255),
	PARENT_ID INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS USERS (
	USER_ID INT AUTO_INCREMENT PRIMARY KEY,
	USERNAME VARCHAR(100) NOT NULL UNIQUE,
	PASSWORD VARCHAR(255),
	FULLNAME VARCHAR(255),
	EMAIL VARCHAR(255),
	DEPARTMENT_ID INT NOT NULL DEFAULT 0,
	GROUP_ID INT NOT NULL DEFAULT 0,
	ACTIVE INT NOT NULL DEFAULT 1,
	DATE_CREATE DATETIME DEFAULT CURRENT_TIMESTAMP,
	DATE_LOGIN DATETIME,
	DATE_PASSWORD DATETIME
);

INSERT IGNORE INTO DEPARTMENT (DEPARTMENT_ID, CODE, NAME, PARENT_ID) VALUES (1, 'ADMIN', 'Administration', 0);
INSERT IGNORE INTO USERS (USER_ID, USERNAME, PASSWORD, FULLNAME, EMAIL, DEPARTMENT_ID) VALUES (1, 'admin', 'admin', 'Administrator', 'admin@localhost', 1);
INSERT IGNORE INTO USERS (USER_ID, USERNAME, PASSWORD, FULLNAME, EMAIL, DEPARTMENT_ID) VALUES (2, 'officer', 'officer', 'Officer One', 'officer@localhost', 1);

-- ---- document categories ----
CREATE TABLE IF NOT EXISTS CLASSIFY (
	CLASSIFY_ID INT AUTO_INCREMENT PRIMARY KEY,
	NUMBERDAY INT NOT NULL DEFAULT 0,
	NAME VARCHAR(255),
	DESCRIPTION TEXT
);

CREATE TABLE IF NOT EXISTS TRANSFER (
	ID INT AUTO_INCREMENT PRIMARY KEY,
	NAME VARCHAR(255),
	DESCRIPTION TEXT,
	COLOR VARCHAR(20)
);

-- STATUS_ID 1, 2, 3: AppConfigs.STATUS_NEW, STATUS_END, STATUS_STORE
CREATE TABLE IF NOT EXISTS STATUS (
	STATUS_ID INT AUTO_INCREMENT PRIMARY KEY,
	CODE VARCHAR(50),
	NAME VARCHAR(255),
	COLOR VARCHAR(20),
	GROUPS INT NOT NULL DEFAULT 0,
	DESCRIPTION TEXT
);

INSERT IGNORE INTO STATUS (STATUS_ID, CODE, NAME, COLOR, GROUPS, DESCRIPTION) VALUES
	(1, 'NEW', 'New', '#0000FF', 0, 'A new document'),
	(2, 'END', 'Finished', '#008000', 0, 'A finished document'),
	(3, 'STORE', 'Stored', '#808080', 0, 'A stored document');

-- ---- issue 3: document type, express, secure, status, pen ----

-- ---- issue 4: dossiers, branch, form, via, transfer ----

-- ---- issue 5: workflows, document rules, creator rules, sign ----

-- ---- issue 6: observer rules, trailer store ----

-- ---- issue 7: for-you, task and report rules ----

-- ---- issue 8: template-category rules ----
CREATE TABLE IF NOT EXISTS TEMPLATE_CATEGORY (
	CATEGORY_ID INT AUTO_INCREMENT PRIMARY KEY,
	CODE VARCHAR(50),
	NAME VARCHAR(255),
	DESCRIPTION TEXT
);

-- which users may manage each template category
CREATE TABLE IF NOT EXISTS TEMPLATE_CATEGORY_ADMIN (
	CATEGORY_ID INT NOT NULL,
	USER_ID INT NOT NULL,
	PRIMARY KEY (CATEGORY_ID, USER_ID)
);

INSERT IGNORE INTO TEMPLATE_CATEGORY (CATEGORY_ID, CODE, NAME, DESCRIPTION) VALUES
	(1, 'LETTER', 'Letters', 'Letter templates'),
	(2, 'REPORT', 'Reports', 'Report templates'),
	(3, 'CONTRACT', 'Contracts', 'Contract templates');

-- ---- issue 9: require-trailer rules ----

-- ---- issue 10: menus, mail, sms ----
