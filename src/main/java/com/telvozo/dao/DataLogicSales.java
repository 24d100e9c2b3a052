/*
 * Reads and writes the carte tables over one JDBC Connection supplied by the caller. Every getter
 * runs a fixed SELECT * through the generic list helper, which maps each row by column position
 * into a record. Column order in the schema must therefore match the constructor order of each
 * record. insertRow builds a parameterised INSERT for any table and binds every value as a string.
 * SQLException is wrapped in BasicException throughout, and this class never closes the
 * connection, so its owner must close it.
 */
package com.telvozo.dao;

import com.telvozo.basic.BasicException;
import com.telvozo.beans.CarteMenu;
import com.telvozo.beans.ProductSupplementsRelation;
import com.telvozo.beans.ProdustIngredientRelation;
import com.telvozo.pos.ticket.CarteInfo;
import com.telvozo.pos.ticket.CarteItemInfo;
import com.telvozo.pos.ticket.CategoryInfo;
import com.telvozo.pos.ticket.PrinterInfo;
import com.telvozo.pos.ticket.ProductInfoExt;
import com.telvozo.pos.ticket.SupplementInfo;
import com.telvozo.pos.ticket.SupplementItemInfo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DataLogicSales {

	/**
	 * Maps only the row the cursor is on, because list advances the cursor itself.
	 */
	private interface RowMapper<T> {
		T map(ResultSet rs) throws SQLException;
	}

	private Connection m_conn;

	public DataLogicSales(Connection conn) {
		m_conn = conn;
	}

	/**
	 * Runs sql without parameters and collects one mapped element per row, in result order. An
	 * empty table gives an empty list. Any SQLException, including one thrown by the mapper,
	 * becomes BasicException.
	 */
	private <T> List<T> list(String sql, RowMapper<T> mapper) throws BasicException {
		// Try-with-resources closes the ResultSet and then the statement, even when mapping fails.
		try (PreparedStatement ps = m_conn.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
			List<T> result = new ArrayList<T>();
			while (rs.next()) {
				result.add(mapper.map(rs));
			}
			return result;
		} catch (SQLException e) {
			throw new BasicException(e);
		}
	}

	public void insertRow(String table, String[] values) throws BasicException {
		// Builds one placeholder per value, so three values give "INSERT INTO t VALUES (?, ?, ?)".
		// The values are positional and must follow the table's column order. An empty array makes
		// repeat(-1) throw IllegalArgumentException.
		String sql = "INSERT INTO " + table + " VALUES (?" + ", ?".repeat(values.length - 1) + ")";
		try (PreparedStatement ps = m_conn.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				// JDBC parameters are 1-based, hence i + 1, and each value is bound as text
				// whatever the column type.
				ps.setString(i + 1, values[i]);
			}
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new BasicException(e);
		}
	}

	public List<PrinterInfo> getPrinters() throws BasicException {
		// Reads columns by position, so the first two columns of PRINTERS must be id and then
		// name.
		return list("SELECT * FROM PRINTERS", rs -> new PrinterInfo(rs.getString(1), rs.getString(2)));
	}

	/**
	 * Returns only top-level categories: with c1 having a NULL parent and c2 having parent c1,
	 * only c1 is returned.
	 */
	public List<CategoryInfo> getRootCategories() throws BasicException {
		return list("SELECT * FROM CATEGORIES WHERE PARENTID IS NULL",
				rs -> new CategoryInfo(rs.getString(1), rs.getString(2)));
	}

	public List<ProductInfoExt> getAllProducts() throws BasicException {
		// getDouble turns a SQL NULL price into 0.0, and the fourth column fills category.
		return list("SELECT * FROM PRODUCTS",
				rs -> new ProductInfoExt(rs.getString(1), rs.getString(2), rs.getDouble(3), rs.getString(4)));
	}

	/**
	 * Reads only the SUPPLEMENTS table, mapping id, name and price by position.
	 */
	public List<SupplementInfo> getIngredientsAndSupplements() throws BasicException {
		return list("SELECT * FROM SUPPLEMENTS",
				rs -> new SupplementInfo(rs.getString(1), rs.getString(2), rs.getDouble(3)));
	}

	public List<CarteInfo> getCartes() throws BasicException {
		return list("SELECT * FROM CARTES", rs -> new CarteInfo(rs.getString(1), rs.getString(2)));
	}

	public List<CarteItemInfo> getCarteItems() throws BasicException {
		return list("SELECT * FROM CARTEITEMS", rs -> new CarteItemInfo(rs.getString(1), rs.getString(2)));
	}

	public List<CarteMenu> getCarteMenus() throws BasicException {
		return list("SELECT * FROM CARTEMENUS", rs -> new CarteMenu(rs.getString(1), rs.getString(2)));
	}

	public List<ProdustIngredientRelation> getProductsIngredientRelations() throws BasicException {
		return list("SELECT * FROM PRODUCTINGREDIENTS",
				rs -> new ProdustIngredientRelation(rs.getString(1), rs.getString(2)));
	}

	public List<ProductSupplementsRelation> getProductsSupplementRelations() throws BasicException {
		return list("SELECT * FROM PRODUCTSUPPLEMENTS",
				rs -> new ProductSupplementsRelation(rs.getString(1), rs.getString(2)));
	}

	/**
	 * Maps three string columns per row, in table order: id, supplement, name.
	 */
	public List<SupplementItemInfo> getSupplementItems() throws BasicException {
		return list("SELECT * FROM SUPPLEMENTITEMS",
				rs -> new SupplementItemInfo(rs.getString(1), rs.getString(2), rs.getString(3)));
	}
}
