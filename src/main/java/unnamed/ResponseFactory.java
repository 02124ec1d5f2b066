/*
 * Creates one ResponseView per request from parts built once in the constructor: the engine, a
 * BodyFactory for the given format, a HeaderParser, a RequestFactory and a buffer size of
 * 1,048,576 bytes (1024 * 1024). createView calls getClass() on request.config, so a null config
 * throws before headers are parsed. It then passes the parsed headers and the shared parts to the
 * new view.
 */
package unnamed;

public final class ResponseFactory implements ViewFactory {

    public final Engine engine;
    public final BodyFactory bodyFactory;
    public final HeaderParser headerParser;
    public final RequestFactory requestFactory;
    public final int bufferSize;

    public ResponseFactory(Engine engine, BodyFormat format) {
        BodyFactory bodyFactory = new BodyFactory(format, 23);
        HeaderParser headerParser = new HeaderParser(0);
        RequestFactory requestFactory = new RequestFactory(29);
        this.engine = engine;
        this.bodyFactory = bodyFactory;
        this.headerParser = headerParser;
        this.requestFactory = requestFactory;
        this.bufferSize = 1024 * 1024;
    }

    @Override
    public final ViewResult createView(ViewRequest request) {
        request.config.getClass();
        ParsedHeaders headers = this.headerParser.parse(request);
        ResponseView responseView = new ResponseView(request, this.engine, this.bodyFactory, headers, this.requestFactory, this.bufferSize, null);
        return responseView;
    }
}
