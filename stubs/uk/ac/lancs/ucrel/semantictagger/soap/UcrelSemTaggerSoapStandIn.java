/*
 * Stand-in for the semantic tagging SOAP service, which can't be reached from here; it is not the
 * real tagger. It answers from the text and accounts it is given, so the client runs on this machine.
 */
package uk.ac.lancs.ucrel.semantictagger.soap;

import java.text.BreakIterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jakarta.jws.WebService;
import jakarta.xml.ws.Endpoint;

@WebService(serviceName = "UcrelSemTaggerSoapService", portName = "UcrelSemTaggerSoapPort", targetNamespace = UcrelSemTaggerSoapService.NAMESPACE, endpointInterface = "uk.ac.lancs.ucrel.semantictagger.soap.UcrelSemTaggerSoap")
public class UcrelSemTaggerSoapStandIn implements UcrelSemTaggerSoap {

	/** Semantic tags of a few words from the demo's samples; any other word gets Z99. */
	private static final Map<String, String> TAGS = Map.of("test", "P1 X2.4", "result", "A2.2", "一丝光线", "W2",
			"land", "M7 G1.1", "roi", "S7.1 G1.1 S2.2 K5.2");

	private final List<String> accounts;

	public UcrelSemTaggerSoapStandIn(String... accounts) {
		this.accounts = List.of(accounts);
	}

	/** Publishes the stand-in at semtagger.url for the user:password pairs given and keeps serving. */
	public static void main(String[] args) {
		Endpoint.publish(UcrelSemTaggerSoapService.ADDRESS, new UcrelSemTaggerSoapStandIn(args));
		System.out.println("Stand-in tagging service at " + UcrelSemTaggerSoapService.ADDRESS);
	}

	public Integer userCheck(String userID, String password) {
		return accounts.contains(userID + ":" + password) ? 1 : 0;
	}

	/**
	 * One line per word after a # header: word, lemma, simple POS, tags, multi-word mark 0, POS, and
	 * for English the word's position counting from 1.
	 */
	private static String tag(String text, Locale locale, String header) {
		BreakIterator words = BreakIterator.getWordInstance(locale);
		words.setText(text);
		StringBuilder sb = new StringBuilder("# " + header + "\n");
		int position = 0;
		for (int start = words.first(), end = words.next(); end != BreakIterator.DONE; start = end, end = words.next()) {
			String word = text.substring(start, end);
			if (word.isBlank())
				continue;
			String lemma = word.toLowerCase(locale);
			String pos = Character.isDigit(word.charAt(0)) ? "NUM"
					: word.codePoints().anyMatch(Character::isLetterOrDigit) ? "WORD" : "PUNC";
			sb.append(word + "\t" + lemma + "\t" + pos.charAt(0) + "\t" + TAGS.getOrDefault(lemma, "Z99") + "\t0\t" + pos);
			if (locale == Locale.ENGLISH)
				sb.append("\t" + ++position);
			sb.append("\n");
		}
		return sb.toString();
	}

	public String tagSpanText(String inText) {
		return tag(inText, new Locale("es"), "Spanish");
	}

	public String tagSpanTextGrampal(String inText) {
		return tag(inText, new Locale("es"), "Spanish Grampal");
	}

	public String tagChiText(String inText) {
		return tag(inText, Locale.CHINESE, "Chinese");
	}

	public String tagItaText(String inText) {
		return tag(inText, Locale.ITALIAN, "Italian");
	}

	public String tagDutText(String inText) {
		return tag(inText, new Locale("nl"), "Dutch");
	}

	public String tagPortText(String inText) {
		return tag(inText, new Locale("pt"), "Portuguese");
	}

	public String tagFrenText(String inText) {
		return tag(inText, Locale.FRENCH, "French");
	}

	public String tagEngText(String inText) {
		return tag(inText, Locale.ENGLISH, "English");
	}

	public String tagEngTextFmt(String inText, int formatFlag) {
		return tag(inText, Locale.ENGLISH, "English, format " + formatFlag);
	}

	public String tagSwedText(String inText) {
		return tag(inText, new Locale("sv"), "Swedish");
	}
}
