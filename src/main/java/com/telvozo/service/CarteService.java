/*
 * Copies menu data between the database and CSV files through DataLogicSales. exportCarte writes
 * ten CSV files into a folder: six built here with a header line taken from their first record,
 * and four lists handed straight to CSVUtil. importCarte reads entries with the same ten names
 * from a zip and inserts every data line as a row, in the fixed order of its files array. The line
 * skipping on import mirrors the header lines written on export.
 */
package com.telvozo.service;

import com.telvozo.basic.BasicException;
import com.telvozo.beans.CarteMenu;
import com.telvozo.beans.ProductSupplementsRelation;
import com.telvozo.beans.ProdustIngredientRelation;
import com.telvozo.dao.DataLogicSales;
import com.telvozo.pos.ticket.CarteInfo;
import com.telvozo.pos.ticket.CarteItemInfo;
import com.telvozo.pos.ticket.CategoryInfo;
import com.telvozo.pos.ticket.PrinterInfo;
import com.telvozo.pos.ticket.ProductInfoExt;
import com.telvozo.pos.ticket.SupplementInfo;
import com.telvozo.pos.ticket.SupplementItemInfo;
import com.telvozo.pos.util.CSVUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class CarteService {
	
	/**
	 * Data-access object given to the constructor; every read and insert in this class goes
	 * through it.
	 */
	private DataLogicSales m_dlSales;
	
	public CarteService(DataLogicSales m_dlSales){
		this.m_dlSales = m_dlSales;
	}
	
	public void importCarte(File zipFile) throws BasicException, IOException {
		// files[i] is loaded into tables[i], so both arrays must keep the same length and order;
		// the categories target names its columns, so only ID and NAME receive values.
		String[] files = { "printers.csv", "categories.csv", "products.csv",
				"ingredientsAndSupplements.csv", "cartes.csv", "cartesItems.csv", "carteMenus.csv",
				"produstIngredientRelations.csv", "productsSupplementRelations.csv", "supplementItems.csv" };
		String[] tables = { "PRINTERS", "CATEGORIES (ID, NAME)", "PRODUCTS", "SUPPLEMENTS", "CARTES",
				"CARTEITEMS", "CARTEMENUS", "PRODUCTINGREDIENTS", "PRODUCTSUPPLEMENTS", "SUPPLEMENTITEMS" };
		// Try-with-resources closes the zip even when an insert throws partway through.
		try (ZipFile zip = new ZipFile(zipFile)) {
			for (int i = 0; i < files.length; i++) {
				ZipEntry entry = zip.getEntry(files[i]);
				// An entry missing from the zip is skipped silently, and the loop moves on to the
				// next file.
				if (entry != null) {
					List<String> lines = CSVUtil.readStringsFromCSV(zip.getInputStream(entry));
					for (String line : lines.subList(i < 6 ? 1 : 0, lines.size())) {
						// The limit of -1 keeps trailing empty fields, so "a;b;" gives three
						// values, "a", "b" and "", rather than two, and the column count stays
						// stable.
						m_dlSales.insertRow(tables[i], line.split(";", -1));
					}
				}
			}
		}
	}
	
	/**
	 * Writes one file per entity under the same names importCarte looks for; any zipping for
	 * import happens elsewhere.
	 */
	public void exportCarte(File targetFolder) throws BasicException,
			IOException {
		String directory = targetFolder.getAbsolutePath();
		
		// PrinterInfo:
		this.exportPrinters(new File(directory + File.separator + "printers.csv"));
		
		// CategoryInfo: (catégories)
		this.exportCategories(new File(directory + File.separator + "categories.csv"));
		
		// ProductInfoExt
		this.exportProducts(new File(directory + File.separator + "products.csv"));
		
		// SupplementInfo
		this.exportSupplements(new File(directory + File.separator + "ingredientsAndSupplements.csv"));
		
		// CarteInfo (familles)
		this.exportFamilles(new File(directory + File.separator + "cartes.csv"));
		
		// CarteItemInfo
		this.exportFamillesItems(new File(directory + File.separator + "cartesItems.csv"));
		
		// CarteMenu
		List<CarteMenu> carteMenus = m_dlSales.getCarteMenus();
		CSVUtil.writeStringsToCSVFile(new File(directory
				+ File.separator + "carteMenus.csv"), carteMenus);
		
		// ProdustIngredientRelation
		List<ProdustIngredientRelation> produstIngredientRelations = m_dlSales
				.getProductsIngredientRelations();
		CSVUtil.writeStringsToCSVFile(new File(directory
				+ File.separator + "produstIngredientRelations.csv"),
				produstIngredientRelations);
		
		// ProductsSupplementRelation
		List<ProductSupplementsRelation> productsSupplementRelations = m_dlSales
				.getProductsSupplementRelations();
		CSVUtil.writeStringsToCSVFile(new File(directory
				+ File.separator + "productsSupplementRelations.csv"),
				productsSupplementRelations);
		
		// SupplementItem
		List<SupplementItemInfo> supplementItems = m_dlSales
				.getSupplementItems();
		CSVUtil.writeStringsToCSVFile(new File(directory
				+ File.separator + "supplementItems.csv"),
				supplementItems);
	}
	
	/**
	 * The header is read from the first item, so every item must match its column layout.
	 */
	public void exportFamillesItems(File targetFile) throws BasicException, IOException{
		List<CarteItemInfo> carteItems = m_dlSales.getCarteItems();
		List<String> carteItemsString = new ArrayList<String>();
		
		
		// With no items, nothing is written, so a file left at targetFile by an earlier export
		// stays as it was.
		if (carteItems.size() > 0) {
			carteItemsString.add(carteItems.get(0).getEntetOfCSV());
			for (CarteItemInfo carteItem : carteItems) {
				carteItemsString
						.add(carteItem.getCartesItemsAsString());
			}
			CSVUtil.writeStringsToCSVFile(targetFile,
					carteItemsString);
		}
	}
	
	

	/**
	 * Follows the same steps as exportFamillesItems: header from the first printer, one line per
	 * printer, and no file when the list is empty.
	 */
	public void exportPrinters(File targetFile) throws BasicException,
			IOException {
		List<PrinterInfo> printers = m_dlSales.getPrinters();
		List<String> printersString = new ArrayList<String>();
		
		if (printers.size() > 0) {
			printersString.add(printers.get(0).getEntetOfCSV());
			for (PrinterInfo printer : printers) {
				printersString.add( printer.getPrinterAsString());
			}
			CSVUtil
					.writeStringsToCSVFile(targetFile, printersString);
		}
	}

	public void exportCategories(File targetFile) throws BasicException,
			IOException {
		List<CategoryInfo> categories = m_dlSales.getRootCategories();
		List<String> categoriesString = new ArrayList<String>();
		// The header comes from the first category, so every category must share its column
		// layout.
		if (categories.size() > 0) {
			categoriesString.add( categories.get(0) .getEntetOfCSV());
			for (CategoryInfo cat : categories) {
				categoriesString.add(cat.getCategorieAsString());
			}
			CSVUtil.writeStringsToCSVFile(
					targetFile, categoriesString);
		}
	}

	public void exportProducts(File targetFile) throws BasicException,
			IOException {

		List<ProductInfoExt> products = m_dlSales.getAllProducts();
		List<String> productsString = new ArrayList<String>();

		// An empty product list writes no file, and import then skips products.csv.
		if (products.size() > 0) {
			productsString.add(products.get(0).getEntetOfCSV());
			for (ProductInfoExt product : products) {
				productsString.add( product.getProductAsString());				
			}
			CSVUtil
					.writeStringsToCSVFile(targetFile,
							productsString);
		}
	}

	public void exportSupplements(File targetFile) throws BasicException,
			IOException {
		List<SupplementInfo> supplements = m_dlSales
				.getIngredientsAndSupplements();
		List<String> supplementsString = new ArrayList<String>();
		if (supplements.size() > 0) {
			// Rows come from getIngredientsAndSupplements and are written to
			// ingredientsAndSupplements.csv, which import loads into SUPPLEMENTS.
			supplementsString.add(supplements.get(0).getEntetOfCSV());
			for (SupplementInfo supplement : supplements) {
				supplementsString
						.add( supplement.getSupplementAsString());
			}
			CSVUtil.writeStringsToCSVFile(
					targetFile, supplementsString);
		}
	}

	public void exportFamilles(File targetFile)
			throws BasicException, IOException {
		List<CarteInfo> cartes = m_dlSales.getCartes();
		List<String> cartesString = new ArrayList<String>();
		// The cartes list becomes cartes.csv, which import loads into CARTES after skipping its
		// header line.
		if (cartes.size() > 0) {
			cartesString.add(cartes.get(0).getEntetOfCSV());
			for (CarteInfo carte : cartes) {
				cartesString.add(carte.getCarteAsString());
			}
			CSVUtil.writeStringsToCSVFile(targetFile,
					cartesString);
		}
	}

}
