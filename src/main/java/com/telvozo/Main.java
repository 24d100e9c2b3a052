/*
 * Command-line entry point that opens the file-based H2 database, running the classpath schema
 * script on connect, and imports or exports a carte through CarteService.
 */
package com.telvozo;

import com.telvozo.dao.DataLogicSales;
import com.telvozo.service.CarteService;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;

public class Main {

	public static void main(String[] args) throws Exception {
		try (Connection conn = DriverManager
				.getConnection("jdbc:h2:./telvozo;INIT=RUNSCRIPT FROM 'classpath:schema.sql'")) {
			CarteService service = new CarteService(new DataLogicSales(conn));
			// Any first argument other than "import" selects export, and both modes take the path
			// from the second argument.
			if (args[0].equals("import")) {
				service.importCarte(new File(args[1]));
			} else {
				service.exportCarte(new File(args[1]));
			}
		}
	}
}
