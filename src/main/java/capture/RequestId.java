package capture;

import java.util.List;

// A capture request's id and the tag its image gets: tagKey with the first of tagValues.
public class RequestId {
    public int id;
    public String tagKey;
    public List tagValues;
}
