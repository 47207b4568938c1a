-- Stand-in for the database of the academic product: its parameters table, which ADOC reads for
-- the release number. The session factory "SIGES" connects to database SIGES.
DROP DATABASE IF EXISTS SIGES;
CREATE DATABASE SIGES;

CREATE TABLE SIGES.PARAMETROS (
    PROGRAMA VARCHAR2(50) PRIMARY KEY,
    NR_RELEASE VARCHAR2(50)
);
