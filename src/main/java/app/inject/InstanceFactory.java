package app.inject;

// Makes one instance each time it is asked.
public interface InstanceFactory {

    Object create();
}
