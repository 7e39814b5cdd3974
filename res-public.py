# Pins R.java's ids for every resource that res/ defines (run from repo root).
import re,os,glob
r=open('src/main/java/com/obmevio/EIDGuide/R.java').read()
ids={}
for t,body in re.findall(r'class (\w+) \{(.*?)private',r,re.S):
    for n,v in re.findall(r'int (\w+) = (\d+);',body): ids[(t,n)]=int(v)
have=set()
for f in glob.glob('src/main/res/*/*'):
    d=f.split('/')[-2].split('-')[0]; base=os.path.basename(f).split('.')[0]
    if d!='values': have.add((d,base))
    s=open(f,errors='ignore').read() if f.endswith('.xml') else ''
    for n in re.findall(r'@\+id/(\w+)',s): have.add(('id',n))
    if d=='values':
        for t,n in re.findall(r'<(string|color|style|dimen|attr|item type="id")\s+name="([\w.]+)"',s): have.add((t,n.replace('.','_')))
        for n in re.findall(r'<item type="id" name="(\w+)"',s): have.add(('id',n))
        for n in re.findall(r'<(?:string-array|array)\s+name="(\w+)"',s): have.add(('array',n))
out=['<?xml version="1.0" encoding="utf-8"?>','<resources>']
for (t,n),v in sorted(ids.items(),key=lambda x:x[1]):
    if (t,n) in have: out.append(f'    <public type="{t}" name="{n}" id="0x{v:08x}" />')
out.append('</resources>')
open('src/main/res/values/public.xml','w').write('\n'.join(out)+'\n')
