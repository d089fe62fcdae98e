-- Run once as the database's administrator: mariadb < src/main/resources/noticias.sql
CREATE DATABASE IF NOT EXISTS noticias;
CREATE USER IF NOT EXISTS 'noticias'@'%' IDENTIFIED BY 'noticias';
GRANT SELECT, INSERT, UPDATE, DELETE ON noticias.* TO 'noticias'@'%';
CREATE TABLE IF NOT EXISTS noticias.NOTICIAS (
	id INT AUTO_INCREMENT PRIMARY KEY,
	noticia_destaque VARCHAR(255),
	noticia_texto TEXT,
	data_post DATETIME
);
