/*
 * Tests CarteService against a fresh in-memory H2 database, built from the classpath schema before
 * each test, and writes CSV files into a new temporary directory. exportCarte inserts rows
 * directly and checks which files and lines an export produces. importCarte builds a zip of CSV
 * entries, imports it, and exports again to compare the round trip. It also expects a second
 * import of the same zip to fail.
 */
package com.telvozo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.telvozo.basic.BasicException;
import com.telvozo.dao.DataLogicSales;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;

public class CarteServiceTest {

	private Connection m_conn;
	private CarteService m_service;
	private File m_dir;

	@Before
	public void setUp() throws Exception {
		// The unnamed mem: URL gives each connection its own private database, so every test
		// starts from the bare schema.
		m_conn = DriverManager.getConnection("jdbc:h2:mem:;INIT=RUNSCRIPT FROM 'classpath:schema.sql'");
		m_service = new CarteService(new DataLogicSales(m_conn));
		m_dir = Files.createTempDirectory("carte").toFile();
	}

	/**
	 * Reads an exported file from the temporary directory by name, one string per line.
	 */
	private List<String> read(String name) throws Exception {
		return Files.readAllLines(new File(m_dir, name).toPath());
	}

	@Test
	public void exportCarte() throws Exception {
		m_conn.createStatement().execute("INSERT INTO CATEGORIES VALUES ('c1', 'Pizzas', NULL), ('c2', 'Rouges', 'c1');"
				+ "INSERT INTO PRODUCTS VALUES ('p1', 'Reine', 12.5, 'c1'); INSERT INTO CARTEMENUS VALUES ('p1', 'k1')");
		m_service.exportCarte(m_dir);
		// Child category c2 is absent from the export; only c1, whose parent is NULL, appears.
		assertEquals(List.of("id;name", "c1;Pizzas"), read("categories.csv"));
		assertEquals(List.of("id;name;price;category", "p1;Reine;12.5;c1"), read("products.csv"));
		// carteMenus.csv has no header line, unlike categories.csv and products.csv.
		assertEquals(List.of("p1;k1"), read("carteMenus.csv"));
		// No printers.csv is written, while supplementItems.csv exists but is empty.
		assertFalse(new File(m_dir, "printers.csv").exists());
		assertEquals(List.of(), read("supplementItems.csv"));
	}

	@Test
	public void importCarte() throws Exception {
		File zip = new File(m_dir, "carte.zip");
		// The zip holds only two entries: categories.csv with a header line and carteMenus.csv
		// without one, matching the export layout.
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("categories.csv"));
			out.write("id;name\nc1;Pizzas\n".getBytes());
			out.putNextEntry(new ZipEntry("carteMenus.csv"));
			out.write("p1;k1\np2;k1\n".getBytes());
		}
		m_service.importCarte(zip);
		// Exports into the same directory so that the imported rows can be checked by reading back
		// the files.
		m_service.exportCarte(m_dir);
		assertEquals(List.of("id;name", "c1;Pizzas"), read("categories.csv"));
		assertEquals(List.of("p1;k1", "p2;k1"), read("carteMenus.csv"));
		// A second import of the same zip must raise BasicException.
		assertThrows(BasicException.class, () -> m_service.importCarte(zip));
	}
}
