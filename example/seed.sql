-- Seed rows of the example, run with plain JDBC into the store of config.xml once the library has
-- created its tables (columns: src/main/resources/com/tcs/formsignerpro/userandcredentialstore/schema.sql).
-- Passwords are stored as Base64(SHA-1(registration id + password)):
-- alice / alice-secret, bob / bob-secret.

INSERT INTO ssf_users (registration_id, user_status, allowed_roles, application_info)
	VALUES ('alice', 'active', 'clerk', 'department=finance');
INSERT INTO ssf_users (registration_id, user_status, allowed_roles, application_info)
	VALUES ('bob', 'active', 'clerk', NULL);

INSERT INTO ssf_roles (role_name, role_status) VALUES ('clerk', 'active');

INSERT INTO ssf_role_credentials (role_name, credential_name) VALUES ('clerk', 'Password');
INSERT INTO ssf_role_credentials (role_name, credential_name) VALUES ('clerk', 'GridCredential');

INSERT INTO ssf_credentials (registration_id, credential_name, credential_id, credential_value)
	VALUES ('alice', 'Password', 'alice-pw', '0l3qpeSZELMrZhgGFPO2i5/xgLs=');
INSERT INTO ssf_credentials (registration_id, credential_name, credential_id, credential_value)
	VALUES ('alice', 'GridCredential', 'alice-grid', 'A0B1C2D3E4F5G6H7I8J9');
-- bob's password is locked: as many failures as the password policy allows, the last one now
INSERT INTO ssf_credentials (registration_id, credential_name, credential_id, credential_value, auth_failures, last_failure_time)
	VALUES ('bob', 'Password', 'bob-pw', 'innMj7p66qR7ubbp3R2NKt5zh1o=', 3, CURRENT_TIMESTAMP);
