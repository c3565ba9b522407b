/*
 * Plain holder of three public string lists, with no checks of its own.
 */
package unnamed;

import java.util.List;

/**
 * Id, name and tag lists parsed by ConfigParser.
 */
public class ConfigResponse {
    public List<String> ids;
    public List<String> names;
    public List<String> tags;
}
