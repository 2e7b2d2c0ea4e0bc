/*
 * Wraps a remote SOAP semantic-tagging service: each public method builds a fresh service and
 * port, sends the text to the matching per-language operation and reformats the tab-separated
 * reply. English replies go through formatHtstOutput, which drops the sixth column. Every other
 * tagging method uses formatOutput, which reorders the columns and caps the tags per word at
 * MAX_TAG_NUM. Both formatters skip blank lines, lines starting with "#" and lines with too few
 * fields. No state is kept between calls, so the methods can be called in any order.
 */
package ac.uk.lancs.ucrel.semtaggers.web.clients;

import java.util.StringTokenizer;

import uk.ac.lancs.ucrel.semantictagger.soap.UcrelSemTaggerSoap;
import uk.ac.lancs.ucrel.semantictagger.soap.UcrelSemTaggerSoapService;

/**
 * This class is used to hold methods to use Semantic Taggers.
 */
public class SemanticTaggerClient {

	/**
	 * Upper limit on how many space-separated semantic tags formatOutput keeps for each word; any
	 * further tags are dropped.
	 */
	private final int MAX_TAG_NUM = 3;

	public SemanticTaggerClient() {
		super();
	}

	/**
	 * This method will be used to check if the user is authorised.
	 */
	public Integer userCheck(String userID, String password) {
		// A new service and port are created on every call, here and in each tagging method, so
		// nothing is reused between requests.
		UcrelSemTaggerSoapService service = new UcrelSemTaggerSoapService();
		UcrelSemTaggerSoap port = service.getUcrelSemTaggerSoapPort();
		return port.userCheck(userID, password);
	}

	/**
	 * This method will be used to call tagging the input text
	 */
	public String tagSpanText(String inText) {
		UcrelSemTaggerSoapService service = new UcrelSemTaggerSoapService();
		UcrelSemTaggerSoap port = service.getUcrelSemTaggerSoapPort();

		String taggedText = port.tagSpanText(inText);
		taggedText = formatOutput(taggedText);

		return taggedText;

	}

	public String tagSpanTextGrampal(String inputText) {

		UcrelSemTaggerSoapService service = new UcrelSemTaggerSoapService();
		UcrelSemTaggerSoap port = service.getUcrelSemTaggerSoapPort();

		String taggedText = port.tagSpanTextGrampal(inputText);
		taggedText = formatOutput(taggedText);

		return taggedText;
	}

	public String tagChiText(String inputText) {

		UcrelSemTaggerSoapService service = new UcrelSemTaggerSoapService();
		UcrelSemTaggerSoap port = service.getUcrelSemTaggerSoapPort();

		String taggedText = port.tagChiText(inputText);
		taggedText = formatOutput(taggedText);

		return taggedText;
	}

	public String tagItaText(String inputText) {

		UcrelSemTaggerSoapService service = new UcrelSemTaggerSoapService();
		UcrelSemTaggerSoap port = service.getUcrelSemTaggerSoapPort();

		String taggedText = port.tagItaText(inputText);
		taggedText = formatOutput(taggedText);

		return taggedText;
	}

	public String tagDutText(String inputText) {
		UcrelSemTaggerSoapService service = new UcrelSemTaggerSoapService();
		UcrelSemTaggerSoap port = service.getUcrelSemTaggerSoapPort();

		String taggedText = port.tagDutText(inputText);
		taggedText = formatOutput(taggedText);

		return taggedText;
	}

	public String tagPortText(String inputText) {
		UcrelSemTaggerSoapService service = new UcrelSemTaggerSoapService();
		UcrelSemTaggerSoap port = service.getUcrelSemTaggerSoapPort();

		String taggedText = port.tagPortText(inputText);
		taggedText = formatOutput(taggedText);

		return taggedText;
	}

	public String tagFrenText(String inText) {
		UcrelSemTaggerSoapService service = new UcrelSemTaggerSoapService();
		UcrelSemTaggerSoap port = service.getUcrelSemTaggerSoapPort();

		String taggedText = port.tagFrenText(inText);
		taggedText = formatOutput(taggedText);
		return taggedText;
	}

	public String tagEngText(String inputText) {
		UcrelSemTaggerSoapService service = new UcrelSemTaggerSoapService();
		UcrelSemTaggerSoap port = service.getUcrelSemTaggerSoapPort();

		String taggedText = port.tagEngText(inputText);
		// Only the two English methods replace a null reply with a readable error message; the
		// other tagging methods pass the reply straight to formatOutput.
		if (taggedText != null) {
			taggedText = formatHtstOutput(taggedText);
		} else {
			taggedText = "[English tagger has problem. Please contact the developer or try later.]";
		}
		return taggedText;
	}

	/**
	 * Works like tagEngText, but passes formatFlag unchanged to the service's tagEngTextFmt
	 * operation.
	 */
	public String tagEngTextFmt(String inputText, int formatFlag) {
		UcrelSemTaggerSoapService service = new UcrelSemTaggerSoapService();
		UcrelSemTaggerSoap port = service.getUcrelSemTaggerSoapPort();

		String taggedText = port.tagEngTextFmt(inputText, formatFlag);
		if (taggedText != null) {
			taggedText = formatHtstOutput(taggedText);
		} else {
			taggedText = "[English tagger has problem. Please contact the developer or try later.]";
		}
		return taggedText;
	}

	public String tagSwedText(String inputText) {
		UcrelSemTaggerSoapService service = new UcrelSemTaggerSoapService();
		UcrelSemTaggerSoap port = service.getUcrelSemTaggerSoapPort();

		String taggedText = port.tagSwedText(inputText);
		taggedText = formatOutput(taggedText);

		return taggedText;
	}

	/**
	 * Keeps only lines that are non-empty after trimming, do not start with "#" and have at least
	 * seven tab-separated fields. It writes fields 0 to 4 and field 6, joined by tabs and ended
	 * with "\n", so field 5 and anything after field 6 are dropped; for example
	 * a\tb\tc\td\te\tf\tg\th becomes a\tb\tc\td\te\tg.
	 */
	private String formatHtstOutput(String input) {
		StringTokenizer stk = new StringTokenizer(input, "\n");
		StringBuilder sb = new StringBuilder();
		while (stk.hasMoreTokens()) {
			String line = stk.nextToken().trim();
			if (line.length() == 0)
				continue;
			else if (line.startsWith("#"))
				continue;
			String[] items = line.split("\t");
			if (items.length < 7)
				continue;
			sb.append(
					items[0] + "\t" + items[1] + "\t" + items[2] + "\t" + items[3] + "\t" + items[4] + "\t" + items[6] + "\n");
		}
		return sb.toString();
	}

	/**
	 * Rebuilds each data line as token, lemma, field 5, the capped tags and field 4, joined by
	 * tabs and ended with "\r\n"; field 2 is not written and fields after 5 are ignored. Lines
	 * that are blank, start with "#" or have fewer than six fields are skipped, so a reply with no
	 * usable lines gives an empty string.
	 */
	private String formatOutput(String inText) {
		StringTokenizer stk = new StringTokenizer(inText, "\n");
		StringBuilder sb = new StringBuilder();
		while (stk.hasMoreTokens()) {
			String line = stk.nextToken().trim();
			if (line.length() == 0)
				continue;
			else if (line.startsWith("#"))
				continue;
			String[] items = line.split("\t");
			if (items.length < 6)
				continue;
			String tok = items[0];
			String lem = items[1];
			String simpos = items[2];
			String semtags = items[3];
			String mwe = items[4];
			String pos = items[5];
			// Splitting on a single space leaves empty entries where spaces repeat, and these
			// count toward MAX_TAG_NUM. For "A1 B2 C3 D4" the loop keeps "A1 B2 C3" after the
			// trim.
			String[] semTagItems = semtags.split(" ");
			StringBuilder semtagsList = new StringBuilder();
			for (int i = 0; i < semTagItems.length && i < MAX_TAG_NUM; i++) {
				semtagsList.append(semTagItems[i] + " ");
			}
			semtags = semtagsList.toString().trim();
			sb.append(tok + "\t" + lem + "\t" + pos + "\t" + semtags + "\t" + mwe + "\r\n");
		}
		return sb.toString();
	}

	/**
	 * Sample run: checks the given credentials, tags the Chinese sample only if userCheck returns
	 * 1, and prints either the tagged text or an error message.
	 */
	public static void main(String[] args) {
		SemanticTaggerClient app = new SemanticTaggerClient();

		String chitxt = "俱乐部由23格雷泽家族掌管，他们在赞助商、商品销售和商标注册方面大大增长，一丝光线， 并创下了1.46亿英镑的利润。该数据是自莫耶斯上赛季末接班弗格森之后第一次发布的。";

		String itatxt = "Non si al mondo capisce se per una malintesa carità di patria o per un ormai"
				+ " inspiegabile timore reverenziale, accanirsi contro fatto sta che il ritorno di Mario Monti alla presidenza della Bocconi non ha raccolto tutti i commenti che avrebbe meritato, e dell appropriato tenore.";

		String duttxt = "Wij vinden het belangrijk dat u weet wat te doen in het land waar u heen reist. "
				+ "Daarom staat het routeboek ook vol handige informatie als nuttige adressen, brandstof, "
				+ "verkeersvoorschriften, valuta en grensformaliteiten. Zo bent u goed voorbereid op het land"
				+ " en de regio’s waar u komt tijdens uw kampeerreis.";

		String portxt = "Esta documentación fue elaborada a partir de la documentación del proyecto FreeLing.";

		String espText = "Carlos Ortega, alemán artesano de Artifex, zamorano contaba poco antes de "
				+ "recibir el galardón ayer noche, cómo se engendró el tipo.";

		String engtxt = "This is for test only. Take a look at the result.";

		String frentxt = "Les chevaliers de la table ronde constituent un ordre"
				+ " légendaire au service du mythique roi Arthur que ce dernier a chargé de mener.";

		String swedtxt = "Det är mycket besvärligt väglag, vi uppmanar trafikanter att köra försiktigt.";

		Integer userCheckResult = app.userCheck("userId", "myPasWrd");

		String txt = "";
		if (userCheckResult == null) {
			txt = "Please check internet connection.";
		} else if (userCheckResult == 1) {
			txt = app.tagChiText(chitxt);
		} else {
			txt = "[Unauthorised User Error]";
		}
		System.out.println(txt);

	}
}
