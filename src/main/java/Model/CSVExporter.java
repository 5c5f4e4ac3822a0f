package Model;

import java.io.File;
import java.util.ArrayList;
import java.util.Formatter;

/**
 * Builds the whole file in one string. Every cell is followed by a comma, the last one included,
 * so a and b become "a,b,\n". Cells are written as they are, with no quoting.
 */
public class CSVExporter {
	private final static char sep = ',';
	
	private String csvDoc;

	/**
	 * Construtores
	 */
	public CSVExporter(String data) {
		csvDoc = "";
		addAll(data);
	}

	public CSVExporter(ArrayList<String> data) {
		csvDoc = "";
		addLine(data);
	}

	public CSVExporter(String[] data) {
		csvDoc = "";
		addLine(data);
	}

	public CSVExporter(String[][] data) {
		csvDoc = "";
		addAll(data);
	}
	/**
	 * addAll Category
	 * Adiciona todo dado cru não modificado
	 */
	public void addAll(String data) {
		// Raw text goes in unchanged, plus one newline.
		csvDoc += data + "\n";
	}

	/**
	 * addLine Category
	 * Adiciona uma linha, cada argumento da lista a ser separado por vírgula
	 */
	public void addLine(ArrayList<String> data) {
		for (String stuff : data) {
			csvDoc += stuff + sep;
		}
		csvDoc += "\n";
	}

	public void addLine(String[] data) {
		for (String stuff : data) {
			csvDoc += stuff + sep;
		}
		csvDoc += "\n";
	}
	
	/**
	 * addAll Category
	 * Adiciona um conjunto de dados de forma ordenada por linhas, com os valores de cada linha separados por vírgula
	 */
	public void addAll(String[][] data) {
		for(String[] arr : data) {
			for(String stuff : arr) {
				csvDoc += stuff + sep;
			}
			csvDoc += "\n";
		}
	}

	/**
	 * exportCSV Category
	 * Exporta o CSV para um nome dado como argumento
	 */
	
	//Apenas pelo nome
	public void exportCSV(String n) {
		try {
			// Passing the text as a %s argument keeps any % in the data literal. A file with this
			// name is overwritten, and any failure, a write error included, is thrown to the caller.
			Formatter f = new Formatter(new File(n + ".csv"));
			f.format("%s", csvDoc);
			f.close();
			if (f.ioException() != null) throw f.ioException();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	// Caminho e nome
	public void exportCSV(String p, String n) {
		try {
			// Path and name are joined with a double slash.
			Formatter f = new Formatter(new File(p + "//" + n + ".csv"));
			f.format("%s", csvDoc);
			f.close();
			if (f.ioException() != null) throw f.ioException();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
