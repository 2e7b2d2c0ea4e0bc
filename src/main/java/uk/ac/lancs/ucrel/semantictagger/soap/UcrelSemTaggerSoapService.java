/*
 * Builds a JAX-WS client for the tagging service. The constructor reads the WSDL from ADDRESS with
 * ?wsdl appended, and getUcrelSemTaggerSoapPort then returns a proxy typed as UcrelSemTaggerSoap.
 * The service must therefore be reachable when an instance is created.
 */
package uk.ac.lancs.ucrel.semantictagger.soap;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;

import jakarta.xml.ws.Service;
import jakarta.xml.ws.WebEndpoint;
import jakarta.xml.ws.WebServiceClient;
import jakarta.xml.ws.WebServiceException;

/**
 * Client view of the semantic tagging service. Its address is the system property semtagger.url;
 * the WSDL is read from the service itself.
 */
@WebServiceClient(name = "UcrelSemTaggerSoapService", targetNamespace = UcrelSemTaggerSoapService.NAMESPACE)
public class UcrelSemTaggerSoapService extends Service {

	public static final String NAMESPACE = "http://soap.semantictagger.ucrel.lancs.ac.uk/";

	/**
	 * Read once when the class loads, so setting semtagger.url afterwards has no effect; the tests
	 * publish at this same address.
	 */
	public static final String ADDRESS = System.getProperty("semtagger.url", "http://localhost:8080/semtagger");

	public UcrelSemTaggerSoapService() {
		super(wsdlLocation(), new QName(NAMESPACE, "UcrelSemTaggerSoapService"));
	}

	private static URL wsdlLocation() {
		try {
			return new URL(ADDRESS + "?wsdl");
		} catch (MalformedURLException e) {
			// A bad semtagger.url surfaces here, while the object is being constructed.
			throw new WebServiceException(e);
		}
	}

	@WebEndpoint(name = "UcrelSemTaggerSoapPort")
	public UcrelSemTaggerSoap getUcrelSemTaggerSoapPort() {
		return super.getPort(new QName(NAMESPACE, "UcrelSemTaggerSoapPort"), UcrelSemTaggerSoap.class);
	}
}
