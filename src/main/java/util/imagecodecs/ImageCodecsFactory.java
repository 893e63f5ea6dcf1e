/*
 * Lists format descriptions, tests file names, and builds a codec per extension.
 */
package util.imagecodecs;

public interface ImageCodecsFactory {

	String[][] getDescriptions();

	boolean accepts(String fileName);

	ImageCodec makeCodec(String extension);

}
