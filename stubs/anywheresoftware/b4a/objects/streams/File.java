// Stand-in for the B4A runtime's File keyword object, with only the members that this app's modules call.
package anywheresoftware.b4a.objects.streams;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class File {
    private static final String ASSETS = "AssetsDir";

    /** The folder name that stands for the app's assets. */
    public String getDirAssets() {
        return ASSETS;
    }

    /** Reads the file's lines (UTF-8) into a new list. */
    public List ReadList(String dir, String fileName) throws IOException {
        ArrayList<Object> lines = new ArrayList<Object>();
        InputStream in = ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(fileName)
                : new FileInputStream(new java.io.File(dir, fileName));
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        try {
            for (String line = reader.readLine(); line != null; line = reader.readLine())
                lines.add(line);
        } finally {
            reader.close();
        }
        List list = new List();
        list.setObject(lines);
        return list;
    }
}
