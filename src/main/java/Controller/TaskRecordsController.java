package Controller;

import Model.TaskRecords;

import com.mongodb.Block;
import com.mongodb.client.FindIterable;

import java.util.ArrayList;
import java.util.Date;

import org.bson.Document;

public class TaskRecordsController {
	/**
	 * Kept as a field because the anonymous Block below cannot assign a local variable. After
	 * buildTaskRecords returns, it still points at the last record built.
	 */
	private TaskRecords tr = new TaskRecords();

	/**
	 * @category Define e cria uma lista com todos os documentos da tabela
	 *           taskrecords em coleção com base em uma lógica aplicada.
	 */
	public ArrayList<TaskRecords> buildTaskRecords(FindIterable<Document> iterable) {
		// Cria uma lista de TaskRecords
		ArrayList<TaskRecords> listTr = new ArrayList<TaskRecords>();

		// Para todos os documentos na tabelas taskrecords
		iterable.forEach(new Block<Document>() {
			// Each cast needs the stored type to match: workload a 32-bit integer, time a 64-bit
			// count of milliseconds, the means doubles. A missing key unboxes null and throws,
			// which ends the whole loop.
			public void apply(final Document document) {
				// Cria um novo objeto TaskRecords para cada documento
				tr = new TaskRecords();

				// Define o username como o username do documento
				tr.setUser((String) document.get("username"));

				// Define o id como o id do documento
				tr.setId(document.get("_id").toString());

				// Define a carga da tarefa como o workload do documento
				tr.setWorkload((int) document.get("workload"));

				// Define o tipo de tarefa
				tr.setType((String) document.get("type"));

				// Recebe a data
				tr.setData(new Date((long) document.get("time")));

				tr.setADMSLMean((double) document.get("ADMSLMean"));
				tr.setAEDMean((double) document.get("AEDMean"));
				tr.setDDCMean((double) document.get("DDCMean"));
				tr.setDMSLMean((double) document.get("DMSLean"));
				tr.setKDTMean((double) document.get("KDTMean"));
				tr.setMAMean((double) document.get("MAMean"));
				tr.setMVMean((double) document.get("MVMean"));
				tr.setTBCMean((double) document.get("TBCMean"));
				tr.setTBKMean((double) document.get("TBKMean"));

				// Recebe todas as tarefas
				TaskController tc = new TaskController();
				// tasks must be stored as an array of embedded documents, or the cast fails.
				tr.setTasks(tc.buildTasks((ArrayList<Document>) document.get("tasks")));

				// Adiciona o TaskRecords na lista de TaskRecords
				listTr.add(tr);
			}
		});
		// Retorna a lista
		return listTr;
	}
}
