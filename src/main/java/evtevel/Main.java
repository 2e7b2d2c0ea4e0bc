/*
 * Declares an entry point whose main method returns at once without doing anything.
 */
package evtevel;

public class Main {

	public static void main(String[] args) {
	}

}
