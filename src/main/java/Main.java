/*
 * Reads the file named by the first argument, sends its text to the English tagger through
 * SemanticTaggerClient, and writes the returned text to the file named by the second argument.
 */
import ac.uk.lancs.ucrel.semtaggers.web.clients.SemanticTaggerClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.stream.Collectors;

public class Main {

	public static void main(String[] args) throws IOException {
	    File inputFile = new File(args[0]);
	    File outputFile = new File(args[1]);
	    String taggedText;
	    try (BufferedReader reader = new BufferedReader(new FileReader(inputFile))) {
	        // lines() strips line terminators, so joining with "\n" rebuilds the text, but without
	        // a final newline.
	        taggedText = new SemanticTaggerClient().tagEngText(reader.lines().collect(Collectors.joining("\n")));
	    }
	    try (PrintWriter writer = new PrintWriter(new FileWriter(outputFile))) {
	        writer.print(taggedText);
	    }
	}
}
