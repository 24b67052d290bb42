-- Store schema, run by JDBCStoreAccessor on its first connection to a database.
-- Plain SQL that H2 2.x and MariaDB both accept. Statements end with a semicolon.
-- Lines starting with two dashes are dropped before the file is split into statements.
--
-- Seed data (users, roles, credentials, certificate chains) is inserted with plain JDBC.
-- Texts written as 'a' | 'b' list the values the library reads.
--
-- ssf_users                 the user store
--   registration_id           user name (key)
--   user_status               'active' | 'inactive' | 'deleted'
--   allowed_roles             role names separated by commas, e.g. 'clerk,manager'
--   application_info          application attributes in java.util.Properties text form,
--                             e.g. 'department=finance' (one key=value per line), or NULL
-- ssf_roles
--   role_name                 role name (key, matched ignoring case)
--   role_status               'active' | 'inactive'
-- ssf_role_credentials      credential names a role may authenticate with
--   role_name, credential_name
-- ssf_objects               objects of the authorization data
--   object_id                 generated id
--   object_name               unique name
--   parent_id                 object_id of the parent object, NULL for none
-- ssf_groups                groups, same columns as ssf_objects
--   group_id, group_name, parent_id
-- ssf_operations
--   operation_id              generated id
--   operation_name            unique name
-- ssf_object_operations     operations an object supports
--   object_id, operation_id
-- ssf_object_attributes
--   object_id, attr_name, attr_value
-- ssf_group_attributes
--   attr_index                generated id, never 0
--   group_id, attr_name, attr_value
--   attr_status               'active' | 'inactive'
--   user_attr                 'RegistrationId' or a key of the user's application_info
-- ssf_user_groups           group membership of users
--   registration_id, group_id, group_name
-- ssf_role_permissions      object and operation a role may use
--   role_name, object_id, operation_id
-- ssf_group_permissions     object and operation a group may use
--   group_id, object_id, operation_id
--   attr_index                attribute rule of the permission: attr_index of a group
--                             attribute, NULL for none
-- ssf_role_policies         time-of-day policies of role permissions
--   policy_index              generated id
--   role_name, object_id, operation_id
--   day_of_week               0 = any day, 1..7 = Sunday..Saturday
--   start_time, end_time      'HH:mm:ss', e.g. '09:00:00'
-- ssf_group_policies        time-of-day policies of group permissions
--   policy_index, group_id, object_id, operation_id, day_of_week, start_time, end_time
-- ssf_credentials           credentials of users
--   registration_id, credential_name, credential_id (key)
--   credential_value          stored form: for passwords Base64(SHA-1(salt + password)),
--                             for certificates base64 DER, else the value as the
--                             credential class takes it
--   credential_status         'active' | 'onetime' | 'revoked' | 'suspended' | 'expired'
--   status_reason             free text
--   expiry_date               date the credential expires, NULL for never
--   auth_failures             failed authentications since the last success
--   last_success_time, last_failure_time
--   auth_cells                grid cells handed out for the next authentication
-- ssf_cert_chains           CA certificate chains
--   chain_no                  chain number
--   chain_status              'active' for the chain in use
--   certificate               base64 DER of one certificate of the chain (one row each)

CREATE TABLE IF NOT EXISTS ssf_users (
	registration_id VARCHAR(255) NOT NULL PRIMARY KEY,
	user_status VARCHAR(32) DEFAULT 'active' NOT NULL,
	allowed_roles VARCHAR(1024),
	application_info VARCHAR(4000)
);

CREATE TABLE IF NOT EXISTS ssf_roles (
	role_name VARCHAR(255) NOT NULL PRIMARY KEY,
	role_status VARCHAR(32) DEFAULT 'active' NOT NULL
);

CREATE TABLE IF NOT EXISTS ssf_role_credentials (
	role_name VARCHAR(255) NOT NULL,
	credential_name VARCHAR(128) NOT NULL,
	PRIMARY KEY (role_name, credential_name)
);

CREATE TABLE IF NOT EXISTS ssf_objects (
	object_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	object_name VARCHAR(255) NOT NULL UNIQUE,
	parent_id INT
);

CREATE TABLE IF NOT EXISTS ssf_groups (
	group_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	group_name VARCHAR(255) NOT NULL UNIQUE,
	parent_id INT
);

CREATE TABLE IF NOT EXISTS ssf_operations (
	operation_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	operation_name VARCHAR(255) NOT NULL UNIQUE
);

CREATE TABLE IF NOT EXISTS ssf_object_operations (
	object_id INT NOT NULL,
	operation_id INT NOT NULL,
	PRIMARY KEY (object_id, operation_id)
);

CREATE TABLE IF NOT EXISTS ssf_object_attributes (
	object_id INT NOT NULL,
	attr_name VARCHAR(255) NOT NULL,
	attr_value VARCHAR(1024),
	PRIMARY KEY (object_id, attr_name)
);

CREATE TABLE IF NOT EXISTS ssf_group_attributes (
	attr_index INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	group_id INT NOT NULL,
	attr_name VARCHAR(255) NOT NULL,
	attr_value VARCHAR(1024),
	attr_status VARCHAR(32) DEFAULT 'active' NOT NULL,
	user_attr VARCHAR(255),
	UNIQUE (group_id, attr_name)
);

CREATE TABLE IF NOT EXISTS ssf_user_groups (
	registration_id VARCHAR(255) NOT NULL,
	group_id INT NOT NULL,
	group_name VARCHAR(255) NOT NULL,
	PRIMARY KEY (registration_id, group_id)
);

CREATE TABLE IF NOT EXISTS ssf_role_permissions (
	role_name VARCHAR(255) NOT NULL,
	object_id INT NOT NULL,
	operation_id INT NOT NULL,
	PRIMARY KEY (role_name, object_id, operation_id)
);

CREATE TABLE IF NOT EXISTS ssf_group_permissions (
	group_id INT NOT NULL,
	object_id INT NOT NULL,
	operation_id INT NOT NULL,
	attr_index INT,
	PRIMARY KEY (group_id, object_id, operation_id)
);

CREATE TABLE IF NOT EXISTS ssf_role_policies (
	policy_index INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	role_name VARCHAR(255) NOT NULL,
	object_id INT NOT NULL,
	operation_id INT NOT NULL,
	day_of_week INT NOT NULL,
	start_time VARCHAR(8) NOT NULL,
	end_time VARCHAR(8) NOT NULL
);

CREATE TABLE IF NOT EXISTS ssf_group_policies (
	policy_index INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	group_id INT NOT NULL,
	object_id INT NOT NULL,
	operation_id INT NOT NULL,
	day_of_week INT NOT NULL,
	start_time VARCHAR(8) NOT NULL,
	end_time VARCHAR(8) NOT NULL
);

CREATE TABLE IF NOT EXISTS ssf_credentials (
	registration_id VARCHAR(255) NOT NULL,
	credential_name VARCHAR(128) NOT NULL,
	credential_id VARCHAR(255) NOT NULL,
	credential_value VARCHAR(8000),
	credential_status VARCHAR(32) DEFAULT 'active' NOT NULL,
	status_reason VARCHAR(255),
	expiry_date DATETIME,
	auth_failures INT DEFAULT 0 NOT NULL,
	last_success_time DATETIME,
	last_failure_time DATETIME,
	auth_cells VARCHAR(1024),
	PRIMARY KEY (registration_id, credential_name, credential_id)
);

CREATE TABLE IF NOT EXISTS ssf_cert_chains (
	chain_no INT NOT NULL,
	chain_status VARCHAR(32) DEFAULT 'active' NOT NULL,
	certificate VARCHAR(8000) NOT NULL
);
