/* Stand-in for MZip's ZipArchive (not served here): unzips by handing on to zip4j. */
package ir.mahdi.mzip.zip;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class ZipArchive {

    public static void unzip(String zipFile, String destination, String password) throws ZipException {
        ZipFile zip = new ZipFile(zipFile);
        if (password != null && !password.isEmpty()) {
            zip.setPassword(password.toCharArray());
        }
        zip.extractAll(destination);
    }
}
