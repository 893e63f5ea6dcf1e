/*
 * Encodes a BufferedImage in one image format onto a given buffered stream.
 */
package util.imagecodecs;

import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.IOException;

public interface ImageCodec {

	void saveToStream(BufferedImage image, BufferedOutputStream stream) throws IOException;

}
