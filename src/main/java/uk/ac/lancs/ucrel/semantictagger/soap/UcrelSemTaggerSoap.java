/*
 * Declares the SOAP operations a client reaches through UcrelSemTaggerSoapService's port: a
 * credential check plus one text-tagging call per language, each taking raw text and returning
 * tagged lines.
 */
package uk.ac.lancs.ucrel.semantictagger.soap;

import jakarta.jws.WebService;

/**
 * Endpoint interface of the semantic tagging SOAP service.
 */
@WebService(name = "UcrelSemTaggerSoap", targetNamespace = UcrelSemTaggerSoapService.NAMESPACE)
public interface UcrelSemTaggerSoap {

	/**
	 * The tests read 1 for an accepted user and password pair and 0 otherwise.
	 */
	Integer userCheck(String userID, String password);

	String tagSpanText(String inText);

	String tagSpanTextGrampal(String inText);

	String tagChiText(String inText);

	String tagItaText(String inText);

	String tagDutText(String inText);

	String tagPortText(String inText);

	String tagFrenText(String inText);

	String tagEngText(String inText);

	String tagEngTextFmt(String inText, int formatFlag);

	String tagSwedText(String inText);
}
