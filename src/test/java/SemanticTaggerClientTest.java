/*
 * Publishes UcrelSemTaggerSoapStandIn at UcrelSemTaggerSoapService.ADDRESS and checks the client's
 * exact output against it. English tagging through Main gives newline-ended lines with a
 * word-position field, and the other languages give CRLF lines. Each test calls serve first, and
 * stopService stops the current endpoint.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Function;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ac.uk.lancs.ucrel.semtaggers.web.clients.SemanticTaggerClient;
import jakarta.xml.ws.Endpoint;
import uk.ac.lancs.ucrel.semantictagger.soap.UcrelSemTaggerSoapService;
import uk.ac.lancs.ucrel.semantictagger.soap.UcrelSemTaggerSoapStandIn;

/**
 * The client's jobs against the stand-in service published at the configured address. In the
 * default package, so that it can call the file-tagging Main too.
 */
public class SemanticTaggerClientTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Endpoint service;

	/**
	 * Each string is a user:password pair; with none given, userCheck rejects every pair.
	 */
	private void serve(String... accounts) {
		service = Endpoint.publish(UcrelSemTaggerSoapService.ADDRESS, new UcrelSemTaggerSoapStandIn(accounts));
	}

	@After
	public void stopService() {
		// Frees the address so the next test can publish there.
		service.stop();
	}

	@Test
	public void mainWritesOneLineOfEnglishFieldsPerWord() throws IOException {
		serve();
		File in = folder.newFile();
		File out = folder.newFile();
		Files.writeString(in.toPath(), "A test\n1.\n");
		Main.main(new String[] { in.getPath(), out.getPath() });
		// Four words give four lines, with positions 1 to 4; test's map entry gives P1 X2.4, and
		// other words get Z99.
		assertEquals("A\ta\tW\tZ99\t0\t1\ntest\ttest\tW\tP1 X2.4\t0\t2\n1\t1\tN\tZ99\t0\t3\n.\t.\tP\tZ99\t0\t4\n",
				Files.readString(out.toPath()));

		// Empty input must give an empty output file.
		Files.writeString(in.toPath(), "");
		Main.main(new String[] { in.getPath(), out.getPath() });
		assertEquals("", Files.readString(out.toPath()));
	}

	private static String demoOutput() {
		PrintStream stdout = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes));
		try {
			SemanticTaggerClient.main(new String[0]);
		} finally {
			// Restored in finally, even if the demo throws.
			System.setOut(stdout);
		}
		return bytes.toString();
	}

	@Test
	public void demoTagsTheChineseSampleOnlyForItsAccount() {
		serve("userId:myPasWrd");
		assertTrue(demoOutput().startsWith("俱乐部由\t俱乐部由\tWORD\tZ99\t0\r\n23\t23\tNUM\tZ99\t0\r\n"));
		// Stopped by hand, because @After stops only the last endpoint.
		service.stop();

		serve("userId:otherPassword");
		// With a different password, the demo prints only this error line.
		assertEquals("[Unauthorised User Error]" + System.lineSeparator(), demoOutput());
	}

	@Test
	public void userCheckAcceptsOnlyAGivenPair() {
		serve("ann:secret");
		SemanticTaggerClient client = new SemanticTaggerClient();
		assertEquals(Integer.valueOf(1), client.userCheck("ann", "secret"));
		assertEquals(Integer.valueOf(0), client.userCheck("ann", "wrong"));
	}

	@Test
	public void otherLanguagesGiveCrlfLinesWithAtMostThreeTags() {
		serve();
		SemanticTaggerClient client = new SemanticTaggerClient();
		List<Function<String, String>> taggers = List.of(client::tagSpanText, client::tagSpanTextGrampal,
				client::tagChiText, client::tagItaText, client::tagDutText, client::tagPortText, client::tagFrenText,
				client::tagSwedText);
		// Roi's map entry has four tags, but only three appear; every language must give identical
		// CRLF output.
		for (Function<String, String> tagger : taggers)
			assertEquals("Roi\troi\tWORD\tS7.1 G1.1 S2.2\t0\r\n,\t,\tPUNC\tZ99\t0\r\n23\t23\tNUM\tZ99\t0\r\n",
					tagger.apply("Roi, 23"));
	}

	@Test
	public void tagEngTextFmtIsFormattedAsTagEngText() {
		serve();
		// Flag 2 gives the same position-numbered line that Main writes for English.
		assertEquals("Look\tlook\tW\tZ99\t0\t1\n", new SemanticTaggerClient().tagEngTextFmt("Look", 2));
	}
}
